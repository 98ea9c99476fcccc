package fenvarel.livewallpaper3d01;

public final class R {

	public static final class drawable {
		public final static int asteroide1 = 2130837504;
		public final static int atmosfera1 = 2130837505;
		public final static int atmosfera2 = 2130837506;
		public final static int azul1 = 2130837507;
		public final static int blanco1 = 2130837508;
		public final static int colorful_nebula_1024 = 2130837509;
		public final static int colorful_nebula_1024_blue = 2130837510;
		public final static int colorful_nebula_1024_green = 2130837511;
		public final static int colorful_nebula_1024_purple = 2130837512;

		public final static int estacionespacial_512_2 = 2130837513;
		public final static int galaxia1_2016 = 2130837514;
		public final static int galaxia2_2016 = 2130837518;
		public final static int galaxia3_2016 = 2130837519;
		public final static int galaxia2015_1024 = 2130837515;
		public final static int galaxia2015_1024_blue = 2130837516;
		public final static int galaxia2015_1024_green = 2130837517;
		public final static int galaxiaalfa_1024 = 2130837526;
		public final static int galaxiaalfa2_1024 = 2130837520;
		public final static int galaxiaalfa2_1024_azul = 2130837521;
		public final static int galaxiaalfa2_1024_verde = 2130837522;
		public final static int galaxiaalfa3_1024 = 2130837523;
		public final static int galaxiaalfa3_1024_azul = 2130837524;
		public final static int galaxiaalfa3_1024_naranja = 2130837525;
		public final static int graficorating = 2130837527;
		public final static int minigalaxia = 2130837576;
		public final static int moreapps = 2130837577;
		public final static int nada = 2130837578;
		
		public final static int nebulosa3 = 2130837579;
		public final static int nebulosa3_red = 2130837580;
		public final static int nebulosa3_yellow = 2130837581;
		
		public final static int nebulosa4 = 2130837582;
		public final static int nebulosa4_blue = 2130837583;		
		public final static int nebulosa_nueva_1024_blue = 2130837584;
		public final static int nebulosa_nueva_1024_green = 2130837585;
		public final static int nebulosa_nueva_1024_orange = 2130837586;
		public final static int negro = 2130837587;
		public final static int oro1 = 2130837588;
		public final static int oro2 = 2130837589;
		public final static int particula64 = 2130837590;
		public final static int planeta1 = 2130837591;
		public final static int planeta2 = 2130837592;
		public final static int planeta3 = 2130837593;
		public final static int planeta4 = 2130837594;
		public final static int planeta5 = 2130837595;
		public final static int planeta6 = 2130837596;
		public final static int planeta7 = 2130837597;
		public final static int planeta8 = 2130837598;
		public final static int planeta9 = 2130837599; 
		
		public final static int planeta_jupiter_512 = 2130837600;
		public final static int planeta_mars_512 = 2130837601;
		public final static int planeta_neptune_512 = 2130837602;
		public final static int planeta_pluto_512 = 2130837603;
		public final static int planeta_saturn_512 = 2130837604;
		public final static int planeta_uranus_512 = 2130837605;
		public final static int planeta_venus_512 = 2130837606;
		public final static int preview = 2130837607;
		
		public final static int tardis_roja_reducida = 2130837612;
		public final static int luna = 2130837575;
		public final static int tardis_roja_navidad = 2130837611;

		public final static int textura_nave_3c = 2130837613;

		public final static int saturno_ring = 2130837609;
		public final static int star2 = 2130837610;
		public final static int tierra = 2130837614;
		public final static int tierranoche1024 = 2130837615;
		public final static int tierrareal1024 = 2130837616;


		public final static int ic_3d_48dp = 2130837528;
		public final static int ic_audiotrack_white_48dp = 2130837529;
		public final static int ic_cancel_white_48dp = 2130837530;
		public final static int ic_dashboard_white_48dp = 2130837531;
		public final static int ic_direction_48dp = 2130837532;
		public final static int ic_earth_48dp = 2130837533;
		public final static int ic_fast_48dp = 2130837534;
		public final static int ic_galaxy_48dp = 2130837535;
		public final static int ic_gift_white_48dp = 2130837536;
		public final static int ic_light_48dp = 2130837537;
		public final static int ic_panorama_white_48dp = 2130837538;
		public final static int ic_photo_camera_white_48dp = 2130837539;
		public final static int ic_santa_48dp = 2130837541;
		public final static int ic_showplanet_48dp = 2130837542;
		public final static int ic_stars_48dp = 2130837543;
		public final static int ic_transparent_48dp = 2130837544;
		public final static int ic_wind_48dp = 2130837545;
		public final static int ic_planetsize_48dp = 2130837540;
		public final static int santa_gorro = 2130837608;
		public final static int icon = 2130837546;
		public final static int icon_002 = 2130837547;
		public final static int icon_004 = 2130837548;
		public final static int icon_005 = 2130837549;
		public final static int icon_006 = 2130837550;
		public final static int icon_008 = 2130837551;
		public final static int icon_009 = 2130837552;
		public final static int icon_010 = 2130837553;
		public final static int icon_011 = 2130837554;
		public final static int icon_015 = 2130837555;
		public final static int icon_016 = 2130837556;
		public final static int icon_017 = 2130837557;
		public final static int icon_018 = 2130837558;
		public final static int icon_019 = 2130837559;
		public final static int icon_020 = 2130837560;
		public final static int icon_021 = 2130837561;
		public final static int icon_022 = 2130837562;
		public final static int icon_023 = 2130837563;
		public final static int icon_024 = 2130837564;
		public final static int icon_3d001 = 2130837565;
		public final static int icon_3d002 = 2130837566;
		public final static int icon_3d003 = 2130837567;
		public final static int icon_3d004 = 2130837568;
		public final static int icon_3d006 = 2130837569;
		public final static int icon_3d007 = 2130837570;
		public final static int icon_hairstyle = 2130837571;
		public final static int icon_rpf = 2130837572;
		public final static int icon_share = 2130837573;
		public final static int icon_tierra = 2130837574;
		public final static int verdeclaro = 2130837617;
	}        

	public static final class xml {		
		public final static int botones = 2130903040;
		public final static int settings = 2130903041;		
		public final static int wallpaper = 2130903042;
	}

	public static final class attr {
		
	}

	public static final class string {
		public final static int app_name = 2131034112;
		public final static int lwp_author = 2131034114;
		public final static int lwp_desc = 2131034113;
		public final static int settings_title = 2131034115;
	}

	public static final class array {
		public final static int music_names = 2131099658;
		public final static int music_code = 2131099659;
		public final static int ring_names = 2131099652;
		public final static int ring_code = 2131099653;
		public final static int galaxiabackground_names = 2131099668;
		public final static int galaxiabackground_code = 2131099669;
		public final static int planeta_names = 2131099670;
		public final static int planeta_code = 2131099671;
		public final static int asteroides2_code = 2131099667;
		public final static int asteroides2_names = 2131099666;
		public final static int asteroides_code = 2131099665;
		public final static int asteroides_names = 2131099664;
		public final static int camera_code = 2131099657;
		public final static int camera_names = 2131099656;
		public final static int distance_code = 2131099655;
		public final static int distance_names = 2131099654;
		public final static int estacion_code = 2131099649;
		public final static int estacion_names = 2131099648;
		public final static int luz_code = 2131099661;
		public final static int luz_names = 2131099660;
		public final static int sizeplaneta_code = 2131099651;
		public final static int sizeplaneta_names = 2131099650;
		public final static int speed_code = 2131099663;
		public final static int speed_names = 2131099662;
	}

	public static final class id {
		public final static int boton_compartir = 2131165190;
		public final static int boton_puntuar = 2131165185;

		public final static int boton_recomendacion_1 = 2131165200;
		public final static int boton_recomendacion_2 = 2131165201;
		public final static int boton_recomendacion_3 = 2131165197;
		public final static int boton_recomendacion_4 = 2131165202;
		public final static int boton_recomendacion_5 = 2131165199;
		public final static int boton_recomendacion_6 = 2131165198;
		public final static int boton_recomendacion_7 = 2131165203;
		public final static int boton_recomendacion_8 = 2131165192;
		public final static int boton_recomendacion_9 = 2131165204;
		public final static int boton_recomendacion_10 = 2131165196;
		public final static int boton_recomendacion_12 = 2131165194;
		public final static int boton_recomendacion_14 = 2131165195;
		public final static int boton_recomendacion_15 = 2131165193;
		
		public final static int para_banner = 2131165184;
		public final static int botondemo = 2131165188;
		public final static int scroll = 2131165189;
		
		public final static int botondemo2 = 2131165205;
		public final static int graficorating = 2131165186;
		public final static int textofijo1 = 2131165187;
		public final static int textofijo2 = 2131165191;
		
	}

	public static final class raw {
		public final static int gorro_santa = 2130968580;
		public final static int tardis = 2130968587;
		
		public final static int nave_3 = 2130968583;
		
		public final static int asteroide = 2130968576;
		public final static int asteroide2 = 2130968577;
		public final static int asteroide3 = 2130968578;
		
		public final static int voyager_azul1 = 2130968588;
		public final static int voyager_blanco1 = 2130968589;
		public final static int voyager_oro1 = 2130968590;
		public final static int voyager_oro2 = 2130968591;
		
		public final static int sputnik_cuerpo = 2130968585;
		public final static int sputnik_patas = 2130968586;
		
		public final static int saturno_ring = 2130968584;
		
		public final static int estacion1 = 2130968579;
		
		public final static int musica = 2130968581;
		public final static int musica2 = 2130968582;
	}
}
