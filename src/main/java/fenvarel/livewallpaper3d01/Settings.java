/*
 * Builds the settings screen of the live wallpaper: it binds a named shared-preferences store,
 * inflates the preference list and a layout of extra buttons, and then shows or hides those
 * buttons from two static Renderer flags. Each visible button opens a store page or a share
 * chooser through an Intent. A preference listener registered in onCreate and removed in onDestroy
 * bumps a static counter on every change, so code holding that counter can tell that settings
 * changed since it last looked.
 */
package fenvarel.livewallpaper3d01;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 
{
	/**
	 * Counter bumped once per preference change, not a value; a reader that keeps the last value
	 * it saw knows at least one change happened when the current value differs, e.g. it saw 3 and
	 * now reads 5.
	 */
	static volatile int actualizarPreferencias = 0;

	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		// Must run before addPreferencesFromResource and before the listener is registered, so the
		// preferences read and write this named store rather than the default one.
		getPreferenceManager().setSharedPreferencesName("yourstylesharedprefs");
		
		// The button layout has to be set before any findViewById below, which would otherwise
		// find nothing to look up.
		setContentView(R.xml.botones);
		
		// Preferences are inflated after the layout so the preference list is placed into the
		// content view just set.
		addPreferencesFromResource(R.xml.settings);
		
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		
		// In demo mode the "speed" preference stays visible but cannot be changed.
		if(Renderer.esDemo)
		{
			Preference uno = findPreference("speed");
			
			uno.setEnabled(false);
		}
		
		// The demo button and its text start hidden and become visible only when both
		// Renderer.esDemo and Renderer.masProgramas are true; with esDemo true and masProgramas
		// false they stay gone.
		Button btnDemo = (Button)findViewById(R.id.botondemo);
		btnDemo.setVisibility(View.GONE);
		TextView textDemo = (TextView)findViewById(R.id.textofijo1);
		textDemo.setVisibility(View.GONE);
		
		if(Renderer.esDemo && Renderer.masProgramas)
		{
			btnDemo.setVisibility(View.VISIBLE);
			textDemo.setVisibility(View.VISIBLE);
			
			btnDemo.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.livewallpaper3d01")));
		        }
		    });
		}

		// Unlike the demo button, this one depends only on Renderer.masProgramas, whatever esDemo
		// holds.
		ImageButton btnDemo2 = (ImageButton)findViewById(R.id.botondemo2);
		btnDemo2.setVisibility(View.GONE);
		
		if(Renderer.masProgramas)
		{
			btnDemo2.setVisibility(View.VISIBLE);
			
			btnDemo2.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Publisher")));
		        }
		    });
		}
		
		// Thirteen recommendation rows (1 to 10, 12, 14 and 15), plus the share row, the rate row
		// and their text, are all hidden first and shown together in the block below.
		LinearLayout recomendacion1 = (LinearLayout)findViewById(R.id.boton_recomendacion_1);
		recomendacion1.setVisibility(View.GONE);

		LinearLayout recomendacion2 = (LinearLayout)findViewById(R.id.boton_recomendacion_2);
		recomendacion2.setVisibility(View.GONE);
		
		LinearLayout recomendacion3 = (LinearLayout)findViewById(R.id.boton_recomendacion_3);
		recomendacion3.setVisibility(View.GONE);
		
		LinearLayout recomendacion4 = (LinearLayout)findViewById(R.id.boton_recomendacion_4);
		recomendacion4.setVisibility(View.GONE);
		
		LinearLayout recomendacion5 = (LinearLayout)findViewById(R.id.boton_recomendacion_5);
		recomendacion5.setVisibility(View.GONE);
		
		LinearLayout recomendacion6 = (LinearLayout)findViewById(R.id.boton_recomendacion_6);
		recomendacion6.setVisibility(View.GONE);

		LinearLayout recomendacion7 = (LinearLayout)findViewById(R.id.boton_recomendacion_7);
		recomendacion7.setVisibility(View.GONE);
		
		LinearLayout recomendacion8 = (LinearLayout)findViewById(R.id.boton_recomendacion_8);
		recomendacion8.setVisibility(View.GONE);
	
		LinearLayout recomendacion9 = (LinearLayout)findViewById(R.id.boton_recomendacion_9);
		recomendacion9.setVisibility(View.GONE);
		
		LinearLayout recomendacion10 = (LinearLayout)findViewById(R.id.boton_recomendacion_10);
		recomendacion10.setVisibility(View.GONE);
		
		LinearLayout recomendacion12 = (LinearLayout)findViewById(R.id.boton_recomendacion_12);
		recomendacion12.setVisibility(View.GONE);
		
		LinearLayout recomendacion14 = (LinearLayout)findViewById(R.id.boton_recomendacion_14);
		recomendacion14.setVisibility(View.GONE);
		
		LinearLayout recomendacion15 = (LinearLayout)findViewById(R.id.boton_recomendacion_15);
		recomendacion15.setVisibility(View.GONE);
		
		LinearLayout compartir = (LinearLayout)findViewById(R.id.boton_compartir);
		compartir.setVisibility(View.GONE);
		LinearLayout puntuar = (LinearLayout)findViewById(R.id.boton_puntuar);
		puntuar.setVisibility(View.GONE);
		TextView textDemo2 = (TextView)findViewById(R.id.textofijo2);
		textDemo2.setVisibility(View.GONE);
		
		// Click listeners are attached only inside this block, so when the flag is false the views
		// are both hidden and without handlers.
		if(Renderer.masProgramas)
		{
			recomendacion1.setVisibility(View.VISIBLE);
			recomendacion2.setVisibility(View.VISIBLE);
			recomendacion3.setVisibility(View.VISIBLE);
			recomendacion4.setVisibility(View.VISIBLE);
			recomendacion5.setVisibility(View.VISIBLE);
			recomendacion6.setVisibility(View.VISIBLE);
			recomendacion7.setVisibility(View.VISIBLE);
			recomendacion8.setVisibility(View.VISIBLE);
			recomendacion9.setVisibility(View.VISIBLE);
			recomendacion10.setVisibility(View.VISIBLE);
			recomendacion12.setVisibility(View.VISIBLE);
			recomendacion14.setVisibility(View.VISIBLE);
			recomendacion15.setVisibility(View.VISIBLE);
			compartir.setVisibility(View.VISIBLE);
			puntuar.setVisibility(View.VISIBLE);
			textDemo2.setVisibility(View.VISIBLE);
			
			// Each recommendation row opens the store's details page for one fixed package id
			// through an ACTION_VIEW intent with a market: URI.
			recomendacion1.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper9free")));
				}
			});
			
			recomendacion2.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper10free")));
				}
			});
			
			recomendacion3.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper11free")));
				}
			});
			
			recomendacion4.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper8fr")));
				}
			});
			
			recomendacion5.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper21free2")));
				}
			});
			
			recomendacion6.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper22free")));
				}
			});
			
			recomendacion7.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper23free")));
				}
			});
			
			recomendacion8.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.smarthairstylead")));
				}
			});
			
			recomendacion9.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=droidconsulting.livewallpaper20free")));
				}
			});
			
			recomendacion10.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.livewallpaper3d04free")));
				}
			});
			
			recomendacion12.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.livewallpaper3d01free")));
				}
			});
			
			recomendacion14.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.livewallpaper3d02free2")));
				}
			});
			
			recomendacion15.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
	            	Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenvarel.planetearth3dlivewallpaperhd")));
				}
			});
			
			compartir.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Any exception raised while building or starting the share intent is caught
					// here, so the click ends with no further effect.
					try
					{
						Intent i = new Intent(android.content.Intent.ACTION_SEND);
						i.setType("text/plain");
						// The subject is a fixed program name, while the store link below is built
						// at run time.
						i.putExtra(android.content.Intent.EXTRA_SUBJECT, "3D Galaxy HD");	//Nombre del programa					
						String sAux = "\nLet me recommend you this app:\n\n";
						// The link uses the runtime package name of Settings, so it names this
						// app's own store page even if the package changes.
						sAux = sAux + "https://play.google.com/store/apps/details?id=" + Settings.class.getPackage().getName() + "\n\n";		//Enlace a Google Play
						i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);	
						// A chooser lets the user pick which app sends the plain-text message
						// instead of opening a default one.
						Settings.this.startActivity(Intent.createChooser(i, "Choose one"));
					} 
					catch(Exception e)
					{ 
						
					}
				}
			});
			
			puntuar.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					try
					{
						// Service is not imported, so it resolves to a class in this same package;
						// the details URI therefore points at this app's own store page for
						// rating.
						Settings.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Service.class.getPackage().getName())));
					} 
					catch(Exception e)
					{ 
						
					}
				}
			});
		}
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate and runs before super.onDestroy, so no change
		// callback reaches this activity once it is destroyed.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Runs for every key that changes; the key is ignored, so one edit to any setting adds
		// exactly one to the counter.
		actualizarPreferencias++;
	}
}
