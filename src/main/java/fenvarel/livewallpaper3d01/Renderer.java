/*
 * Renders a live-wallpaper space scene with the Rajawali engine: a tilted, spinning backdrop plane
 * with star layers, a textured sphere with an atmosphere, a moon and an optional ring, drifting
 * asteroids, and small models that fly across the view. initScene builds every object once and
 * hides the optional ones. onDrawFrame then advances all motion from the elapsed wall-clock time
 * each frame. Drag, accelerometer and tap input only write shared fields, and onDrawFrame reads
 * them on the next frame. When the static counter Settings.actualizarPreferencias changes,
 * actualizarPreferencias re-reads the preferences and sets textures, visibility, scales, lighting
 * and speed on the objects already built.
 */
package fenvarel.livewallpaper3d01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.lights.AmbientLight;
import rajawali.lights.DirectionalLight;
import rajawali.materials.DiffuseMaterial;
import rajawali.materials.PhongMaterial;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.parser.ObjParser;
import rajawali.primitives.Plane;
import rajawali.primitives.Sphere;
import rajawali.renderer.RajawaliRenderer;

/**
 * Expected call order is constructor, initScene, then repeated onDrawFrame calls.
 * actualizarPreferencias touches objects built in initScene, so it must not run before the scene
 * exists. onVisibilityChanged registers and unregisters this object as the accelerometer listener,
 * so sensor callbacks arrive only while the wallpaper is visible.
 */
public class Renderer extends RajawaliRenderer implements SensorEventListener {

    public static boolean esDemo = false;
    public static boolean masProgramas = true;
    Context mContext;
    Display display = null;
    public boolean esVisible = false;

    /**
     * True only between a playMusic call and the next stopMusic. While it is true, mPlayer holds a
     * started player that the next playMusic or stopMusic stops and releases.
     */
    private volatile Boolean musicplaying = false;
    private volatile String tipoMusic = "1";
    private int Music[] = new int[5]; //solo se usan los elementos 1 y 2
    private MediaPlayer mPlayer; // no soporta mas que una instancia simultanea


    /**
     * Sum of finger travel in pixels since the last ACTION_DOWN. onTouchEvent uses it to tell a
     * tap from a drag.
     */
    private volatile int activarMusica = 0;

    /**
     * Feature switches read from preferences in actualizarPreferencias. They are volatile, so a
     * write from one thread is seen by onDrawFrame on the drawing thread. Several of them also
     * gate per-frame motion as well as visibility.
     */
    private volatile boolean miniGalaxias = true;
    private volatile boolean showPlaneta = true;
    private volatile boolean atmosfera = true;
    private volatile boolean luna = true;
    private volatile boolean nave = false;
    private volatile boolean tardis = false;
    private volatile boolean accelerometer = true;
    private volatile boolean scroll = true;
    private volatile boolean galaxiaStars = false;
    private volatile boolean spaceStars = true;
    private volatile boolean santaHat = false;
    private volatile boolean voyager = true;
    private volatile boolean sputnik = true;

    /**
     * Preference values kept as the strings stored in preferences. actualizarPreferencias compares
     * them with equals or endsWith, so any value not matched falls through to that method's
     * default branch.
     */
    private volatile String galaxiaBackground = "23";
    private volatile String planeta = "11";
    private volatile String sizeplaneta = "2";
    private volatile String asteroides = "1";
    private volatile String asteroidesSize = "2";
    private volatile String speed = "2";
    private volatile String luz = "2";
    private volatile String tipoCamera = "2";
    private volatile String distance = "1";
    private volatile String ring = "3";
    private volatile String estacion = "1";

    /**
     * Speed multiplier applied to spin, asteroid and flying-model motion. actualizarPreferencias
     * sets it to 0.5, 1.0 or 2.0 from the speed preference.
     */
    private volatile float speedF = 1.0f;

    /**
     * Last value copied from Settings.actualizarPreferencias. It starts at -1, so the first frame
     * applies the preferences unless the counter also reads -1.
     */
    private int actualizarPreferencias = -1;


    /**
     * Caches the default display, so onSensorChanged can read the screen rotation, and the default
     * accelerometer, which onVisibilityChanged registers later. No scene objects exist yet; they
     * are built in initScene.
     */
    public Renderer(Context context) {
        super(context);
        mContext = context;
        display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Only the resource ids are stored here. The player itself is created in playMusic, so no
        // audio is loaded until a tap starts a track.
        loadMusic(1, R.raw.musica);
        loadMusic(2, R.raw.musica2);
    }


    /**
     * Wall-clock time in milliseconds of the previous frame. initScene sets it, and onDrawFrame
     * subtracts it to get the step length.
     */
    private volatile long lastTime = 0;

    private SensorManager mSensorManager;
    private Sensor mSensor;


    DirectionalLight light = null; //fuente de luz
    AmbientLight light2 = null; //fuente de luz

    /**
     * Large backdrop plane. Its texture is swapped by the galaxiabackground preference, and its
     * rotation carries all the star layers parented to it.
     */
    Plane mGalaxia = null;
    Plane mMiniGalaxia = null;
    Plane mStar = null;
    Plane mStar2 = null;
    BaseObject3D mMiniGalaxia2 = null;
    BaseObject3D mMiniGalaxia3 = null;
    BaseObject3D mAsteroide1 = null;
    BaseObject3D mAsteroide2 = null;
    /**
     * Twenty small planes used only as parents. Each one spins at its own rate in onDrawFrame, and
     * every star or mini plane attached to it turns with it.
     */
    Plane[] mSubGalaxia;
    /**
     * Clones of mStar2 whose scale pulses each frame. Only slots below starsGroup1Contador are
     * filled.
     */
    BaseObject3D[] starsGroup1 = null;
    BaseObject3D mNave = null;
    BaseObject3D mTardis = null;
    BaseObject3D mAnillo = null;
    BaseObject3D mGorro = null;
    BaseObject3D mEstacion1;

    /**
     * mPlaneta, mAtmosfera and mPlanetaNulo share the centre (-9, 4.5, 37). mLuna is a child of
     * mPlanetaNulo, so it follows that sphere's rotation and scale.
     */
    Sphere mPlaneta = null;
    Sphere mAtmosfera = null;
    Sphere mLuna = null;
    Sphere mPlanetaNulo = null;

    /**
     * Array sizes for the star layers and the asteroid pool. The factor table in onDrawFrame holds
     * one entry per star layer, so it must have at least nSubGalaxias entries.
     */
    int nSubGalaxias = 20;
    int nAsteroides = 50;

    /**
     * Count of filled slots in starsGroup1. The twinkle and visibility loops stop at this count.
     */
    int starsGroup1Contador = 0;

    /**
     * Position, heading and yaw offset of mNave. naveDireccion 0 means moving toward negative X
     * and 1 toward positive X. The starting X of -100 lies outside the ±24 bounds, so the first
     * frame with the model enabled respawns it at a random edge.
     */
    float naveX = -100, naveY = 0, naveZ = 0, naveGiro = 0;
    float naveDireccion = 0;

    /**
     * The four Voyager meshes share one position and heading. The starting X of -100 is outside
     * ±39, so the first active frame respawns them.
     */
    BaseObject3D[] mVoyager;
    float voyagerX = -100, voyagerY = 0, voyagerZ = 0, voyagerGiro = 0;
    float voyagerDireccion = 0;

    /**
     * Same scheme for the two Sputnik meshes. The starting X of 100 is outside ±39, so the first
     * active frame respawns them.
     */
    BaseObject3D[] mSputnik;
    float sputnikX = 100, sputnikY = 0, sputnikZ = 0, sputnikGiro = 0;
    float sputnikDireccion = 1;

    /**
     * mTardis state. The starting X of -100 is beyond ±29, so the first active frame places it at
     * a random edge.
     */
    float tardisX = -100, tardisY = 0, tardisZ = 0, tardisGiro = 0;
    float tardisDireccion = 0;

    /**
     * Pointer position from the previous touch event, used to turn each ACTION_MOVE into a delta.
     */
    private float lastX=0;
    private float lastY=0;
    /**
     * Raw drag offset in pixels. limitesScroll clamps it, and camera mode 1 decays it toward zero.
     */
    private volatile float cieloX=0;
    private volatile float cieloY=0;
    /**
     * Smoothed copies of cieloX and cieloY. These feed the camera, so drags ease in instead of
     * jumping.
     */
    private volatile float cieloX2=0;
    private volatile float cieloY2=0;
    /**
     * Latest accelerometer reading, already mapped to screen axes by onSensorChanged.
     */
    private volatile float cieloXAce=0;
    private volatile float cieloYAce=0;
    /**
     * Smoothed accelerometer values that actually move the camera.
     */
    private volatile float cieloXAce2=0;
    private volatile float cieloYAce2=0;

    /**
     * Master spin angle. It falls by 0.0012 × speedF per millisecond, and every spinning object
     * uses a multiple of it.
     */
    private volatile float giroGalaxia=0;

    /**
     * Handles of the current backdrop, sphere and atmosphere textures. actualizarPreferencias
     * needs them to remove the old texture before adding the new one.
     */
    TextureInfo texturaGalaxiaInfo = null;
    TextureInfo texturaPlanetaInfo = null;
    TextureInfo texturaAtmosferaInfo = null;
    TextureInfo texturaPublicidadInfo = null;

    /**
     * Frame counter that drives the star twinkle phase.
     */
    private int contadorCiclos = 0;

    /**
     * Per-asteroid state arrays, all of length nAsteroides and indexed like mAsteroides.
     * Velocities are in units per second. Rotations are in degrees, and the rotation rates are
     * scaled by 50 when applied.
     */
    float[] asteroideX;
    float[] asteroideY;
    float[] asteroideZ;
    float[] asteroideRotX;
    float[] asteroideRotY;
    float[] asteroideRotZ;
    float[] asteroideVelX;
    float[] asteroideVelY;
    float[] asteroideVelZ;
    float[] asteroideRotVelX;
    float[] asteroideRotVelY;
    float[] asteroideRotVelZ;

    BaseObject3D[] mAsteroides;




    /**
     * The listener interface requires this method; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The accelerometer reports in the device's natural axes. In landscape the X and Y
        // readings are swapped to follow the screen, and in ROTATION_270, turned the other way,
        // both change sign, so that tilting moves the view the same way in both orientations.
        int orientation = display.getRotation();
        //en horizontal se intercambian los ejes del acelerometro
        if( orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270 ) {
            // Example: at ROTATION_90 signo is 1, so cieloXAce = values[1] and cieloYAce =
            // values[0]. At ROTATION_270 both values change sign.
            float signo = orientation == Surface.ROTATION_90 ? 1 : -1;
            cieloXAce=signo*event.values[1];
            cieloYAce=signo*event.values[0];
        }
        else{
            // Portrait or upside-down portrait: X is negated and Y is used as read. With a phone
            // held upright at rest, Y reads about 9.8, which later becomes a steady downward
            // camera offset.
            cieloXAce=-event.values[0];
            cieloYAce=event.values[1];
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Kept public so other code can tell whether the wallpaper is showing.
        esVisible = visible;

        // Runs on every visibility change, both hidden and shown, so returning to the wallpaper
        // never resumes a track; a new tap is needed.
        if (musicplaying) { //apagar musica si no es visible
            stopMusic();
        }

        // SENSOR_DELAY_GAME gives frequent updates while visible. Unregistering while hidden stops
        // sensor callbacks while the wallpaper is not showing.
        if (visible) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            mSensorManager.unregisterListener(this);
        }

    }


    @Override
    public void initScene() {

        setBackgroundColor(0xff000000);

        // The camera sits at the origin looking down +Z. The near plane at 1 and far plane at 500
        // cover everything from the asteroids at Z 13 to the field stars near Z 240.
        mCamera.setFarPlane(500);
        mCamera.setNearPlane(1);
        mCamera.setPosition(0,0,0);
        mCamera.setLookAt(0,0,20);

        Bitmap textureBitmap;
        int n;

        // Shared directional light added to every lit object. actualizarPreferencias later
        // rewrites its direction, power and colour, so these are only start values.
        light = new DirectionalLight(0.3f, -0.3f, 1f);
        light.setPower(1.2f);
        light.setColor(1.0f, 1.0f, 1.0f);


        // Ambient power starts at 0, so lit objects show only the directional light until a luz
        // preference sets some ambient.
        light2 = new AmbientLight();
        light2.setPower(0.0f);
        light2.setColor(1.0f, 1.0f, 1.0f);



        // 100 × 100 plane tilted -40° about X and placed at Z 65. onDrawFrame keeps the -40 tilt
        // and adds the Z spin.
        mGalaxia = new Plane(100, 100, 1, 1, 1);
        SimpleMaterial galaxiaM = new SimpleMaterial();
        galaxiaM.setUseColor(false);
        mGalaxia.setMaterial(galaxiaM);

        // Placeholder texture. actualizarPreferencias removes it through texturaGalaxiaInfo and
        // adds the chosen backdrop.
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
        texturaGalaxiaInfo = mTextureManager.addTexture(textureBitmap);
        mGalaxia.addTexture(texturaGalaxiaInfo);
        mGalaxia.setRotation(-40, 0, 0);
        mGalaxia.setPosition(0,5,65);
        // With depth writes off and GL_SRC_ALPHA, GL_ONE blending, these planes add light to what
        // is behind them and never block later transparent objects. The same setup is repeated for
        // the star planes below.
        mGalaxia.setDepthMaskEnabled(false);
        mGalaxia.setBlendingEnabled(true);
        mGalaxia.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);


        mGalaxia.setScale(1);
        addChild(mGalaxia);


        // One material and one texture are shared by all twenty parent planes. Each plane is added
        // as a child of mGalaxia, so it takes the backdrop tilt before its own spin.
        mSubGalaxia = new Plane[nSubGalaxias];
        SimpleMaterial subGalaxiaM = new SimpleMaterial();
        subGalaxiaM.setUseColor(false);

        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
        TextureInfo tInfo = mTextureManager.addTexture(textureBitmap);

        for (n = 0; n < nSubGalaxias; n++) {
            // Unit planes at the origin. They hold children and act as turning pivots.
            mSubGalaxia[n] = new Plane(1, 1, 1, 1, 1);
            mSubGalaxia[n].setMaterial(subGalaxiaM);
            mSubGalaxia[n].addTexture(tInfo);
            mSubGalaxia[n].setPosition(0,0,0);
            mSubGalaxia[n].setDepthMaskEnabled(false);
            mSubGalaxia[n].setBlendingEnabled(true);
            mSubGalaxia[n].setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
            mGalaxia.addChild(mSubGalaxia[n]);
        }

        // Template for the three mini planes. It is parented below rather than added to the scene
        // root.
        mMiniGalaxia = new Plane(20, 20, 1, 1, 1);
        SimpleMaterial miniGalaxiaM = new SimpleMaterial();
        miniGalaxiaM.setUseColor(false);
        mMiniGalaxia.setMaterial(miniGalaxiaM);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.minigalaxia);
        mMiniGalaxia.addTexture(mTextureManager.addTexture(textureBitmap));
        mMiniGalaxia.setPosition(0,0,0);
        mMiniGalaxia.setDepthMaskEnabled(false);
        mMiniGalaxia.setBlendingEnabled(true);
        mMiniGalaxia.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mMiniGalaxia.setScale(1.2f);

        mMiniGalaxia.setPosition(7,17,3);
        mMiniGalaxia.setRotation(0,0,0);
        // Parenting to layer 6 makes this plane orbit with that layer, and onDrawFrame spins it on
        // its own axis as well.
        mSubGalaxia[6].addChild(mMiniGalaxia);


        // The clones go into layers 4 and 8 with different scales and offsets, so the three move
        // at different rates.
        mMiniGalaxia2 = mMiniGalaxia.clone(); //copia de mMiniGalaxia
        mMiniGalaxia2.setScale(1.4f);
        mMiniGalaxia2.setPosition(5,-11,2);
        mMiniGalaxia2.setRotation(0,0,0);
        mSubGalaxia[4].addChild(mMiniGalaxia2);

        mMiniGalaxia3 = mMiniGalaxia.clone(); //copia de mMiniGalaxia
        mMiniGalaxia3.setScale(1.0f);
        mMiniGalaxia3.setPosition(-20f,11f,4);
        mMiniGalaxia3.setRotation(0,0,0);
        mSubGalaxia[8].addChild(mMiniGalaxia3);


        // Template for 50 small stars scattered through the layers. The template itself is never
        // added to the scene.
        mStar = new Plane(1.5f, 1.5f, 1, 1, 1);
        SimpleMaterial starM = new SimpleMaterial();
        starM.setUseColor(false);
        mStar.setMaterial(starM);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.particula64);
        mStar.addTexture(mTextureManager.addTexture(textureBitmap));
        mStar.setPosition(0,0,0);
        mStar.setDepthMaskEnabled(false);
        mStar.setBlendingEnabled(true);
        mStar.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        // Each star gets a random point in a box from -20 to 20 on X and Y and -15 to 10 on Z,
        // then goes into the layer chosen by its distance from the centre.
        for (n = 0; n < (50); n++) {
            BaseObject3D c = mStar.clone();
            float x = -20.0f + (float) (Math.random() * (40.0f));
            float y = -20.0f + (float) (Math.random() * (40.0f));
            float z = -15.0f + (float) (Math.random() * (25.0f));
            // Taxicab distance divided by 45. Example: (10, -5, 3) gives 18/45 = 0.4, so nsub =
            // (int)(20 × 0.4) = 8 and the scale is 1.7 - 0.4 = 1.3. The largest possible value is
            // (20+20+15)/45 ≈ 1.22.
            float distancia = (Math.abs(x) + Math.abs(y) + Math.abs(z)) / 45.0f;
            int nsub = (int) (nSubGalaxias * distancia);
            if (nsub < 0) nsub = 0;
            // The clamp keeps the index within 0..19. A distance of 1.22 would give 24 before
            // clamping.
            if (nsub >= nSubGalaxias) nsub = nSubGalaxias - 1;
            // Stars near the centre are larger; the scale runs from 1.7 down to about 0.48 at the
            // far corners.
            c.setScale(1.7f - distancia);
            c.setPosition(x, y, z);
            c.setRotation(0, 0, 0);
            mSubGalaxia[nsub].addChild(c);
        }


        // Larger star template placed at Z 200 and added to the scene root, so these stars stay
        // still while the backdrop spins.
        mStar2 = new Plane(3.0f, 3.0f, 1, 1, 1);
        SimpleMaterial starM2 = new SimpleMaterial();
        starM2.setUseColor(false);
        mStar2.setMaterial(starM2);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.star2);
        mStar2.addTexture(mTextureManager.addTexture(textureBitmap));
        mStar2.setPosition(0,0,200);
        mStar2.setRotation(0,0,0);
        mStar2.setDepthMaskEnabled(false);
        mStar2.setBlendingEnabled(true);
        mStar2.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        addChild(mStar2);

        // 100 clones spread over X ±130, Y ±70 and Z 100..200. The wide range fills the view as
        // the camera pans.
        for (n = 0; n < (100); n++) {
            BaseObject3D d = mStar2.clone();
            float x = -130.0f + (float) (Math.random() * (260.0f));
            float y = -70.0f + (float) (Math.random() * (140.0f));
            float z = 100.0f + (float) (Math.random() * (100.0f));
            d.setPosition(x, y, z);
            d.setRotation(0, 0, 0);
            addChild(d);
        }


        // 16 clusters of 3 to 5 stars each, so at most 80 of the 300 slots are used.
        starsGroup1 =  new BaseObject3D[300];
        starsGroup1Contador = 0;

        for (n = 0; n < (16); n++) {

            float x = -130.0f + (float) (Math.random() * (260.0f));
            float y = -70.0f + (float) (Math.random() * (140.0f));
            float z = 120.0f + (float) (Math.random() * (120.0f));

            // (int)(3 + random × 3) is 3, 4 or 5, because random is below 1.
            int ii = (int)(3+(Math.random() * (3.0f)));
            for (int k=0; k<ii;k++){
                // Each star in a cluster moves its predecessor's point by up to ±4 on each axis,
                // so a cluster forms a short random chain.
                x += (float) (Math.random() * (8.0f)) -4;
                y += (float) (Math.random() * (8.0f)) -4;
                z += (float) (Math.random() * (8.0f)) -4;
                BaseObject3D e = mStar2.clone();
                starsGroup1[starsGroup1Contador] = e;
                // The counter grows only while below the array length.
                if (starsGroup1Contador < starsGroup1.length) starsGroup1Contador++;
                e.setPosition(x, y, z);
                e.setRotation(0, 0, 0);
                addChild(e);
            }

        }





        // Radius-5 sphere with 26 × 26 segments. It starts with the placeholder texture, and
        // actualizarPreferencias swaps in the chosen one through texturaPlanetaInfo.
        mPlaneta = new Sphere(5, 26, 26);
        DiffuseMaterial planetaM = new DiffuseMaterial();
        mPlaneta.setMaterial(planetaM);
        mPlaneta.addLight(light);
        mPlaneta.addLight(light2);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nada);
        texturaPlanetaInfo = mTextureManager.addTexture(textureBitmap);
        mPlaneta.addTexture(texturaPlanetaInfo);
        mPlaneta.setRotation(0, 0, 0);
        mPlaneta.setPosition(-9,4.5f,37);
        addChild(mPlaneta);


        // Ambient colour and intensity are zeroed, so only the directional light shades this
        // shell.
        mAtmosfera = new Sphere(5.12f, 26, 26); //un poco mas grande
        DiffuseMaterial atmosferaM = new DiffuseMaterial();
        atmosferaM.setAmbientColor(0);
        atmosferaM.setAmbientIntensity(0.0f);
        mAtmosfera.setMaterial(atmosferaM);
        mAtmosfera.addLight(light);
        mAtmosfera.addLight(light2);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        texturaAtmosferaInfo = mTextureManager.addTexture(textureBitmap);
        mAtmosfera.addTexture(texturaAtmosferaInfo);
        mAtmosfera.setRotation(0, 0, 0);
        mAtmosfera.setPosition(-9,4.5f,37);
        // With depth writes and tests off plus additive blending, the shell is drawn over the
        // sphere wherever it lands and brightens it instead of hiding it.
        mAtmosfera.setDepthMaskEnabled(false);
        mAtmosfera.setDepthTestEnabled(false); //que no importe la distanci ay atraviese
        mAtmosfera.setBlendingEnabled(true);
        mAtmosfera.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        addChild(mAtmosfera);


        // Small sphere at the same centre as mPlaneta. It is the parent of mLuna, so its Y
        // rotation in onDrawFrame carries mLuna around that centre, and its scale in
        // actualizarPreferencias grows or shrinks the orbit.
        mPlanetaNulo = new Sphere(1.0f, 4, 4);
        SimpleMaterial planetaNuloM = new SimpleMaterial();
        mPlanetaNulo.setMaterial(planetaNuloM);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.azul1);
        mPlanetaNulo.addTexture(mTextureManager.addTexture(textureBitmap));
        mPlanetaNulo.setRotation(0, 0, 0);
        mPlanetaNulo.setPosition(-9,4.5f,37);
        addChild(mPlanetaNulo);


        mLuna = new Sphere(2.0f, 18, 18);
        DiffuseMaterial lunaM = new DiffuseMaterial();
        mLuna.setMaterial(lunaM);
        mLuna.addLight(light);
        mLuna.addLight(light2);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.luna);
        mLuna.addTexture(mTextureManager.addTexture(textureBitmap));
        mLuna.setRotation(0, 0, 0);
        mLuna.setPosition(15,0,0);
        // At local X 15, the child circles 15 units from the centre. At sphere size 3 the scale of
        // 1.4 puts it at 21 units.
        mPlanetaNulo.addChild(mLuna);

        // OBJ mesh loaded through ObjParser. Double-sided rendering shows both faces as it tilts.
        DiffuseMaterial anilloM = new DiffuseMaterial();
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.saturno_ring);
        TextureInfo tAnillo = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux = new ObjParser(mContext.getResources(), mTextureManager, R.raw.saturno_ring);
        parserAux.parse();
        mAnillo = parserAux.getParsedObject();
        mAnillo.setMaterial(anilloM);
        mAnillo.addLight(light);
        mAnillo.addLight(light2);
        mAnillo.addTexture(tAnillo);
        mAnillo.setDoubleSided(true);
        mAnillo.setScale(3f);
        mAnillo.setRotation(30f, 0, 0);
        mAnillo.setPosition(-9,4.5f,37);
        mAnillo.setTransparent(true);
        // Constant-alpha blending at 0.6 makes the mesh partly see-through. actualizarPreferencias
        // resets the alpha to 1.0, 0.7 or 0.4 from the ring preference.
        mAnillo.setConstantBlend(0.6f,0.6f,0.6f,0.6f);
        mAnillo.setBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
        // Hidden until the preferences turn it on. Its visibility also selects the sphere tilt in
        // onDrawFrame.
        mAnillo.setVisible(false);
        addChild(mAnillo);

        //estacion espacial

        PhongMaterial estacionM = new PhongMaterial();
        // Phong material with shininess 40 gives specular highlights. onDrawFrame turns this model
        // about Y only.
        estacionM.setShininess(40);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.estacionespacial_512_2);
        TextureInfo tEstacion1 = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux1 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.estacion1);
        parserAux1.parse();
        mEstacion1 = parserAux1.getParsedObject();
        mEstacion1.setMaterial(estacionM);
        mEstacion1.addLight(light);
        mEstacion1.addLight(light2);
        mEstacion1.addTexture(tEstacion1);
        mEstacion1.setScale(0.8f);
        mEstacion1.setRotation(20, 0, 0);
        mEstacion1.setPosition(12.0f,5.0f, 30.0f);
        addChild(mEstacion1);


        //asteroides


        DiffuseMaterial asteroideM = new DiffuseMaterial();
        // One texture and one material serve both asteroid templates.
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.asteroide1);
        TextureInfo tAsteroide = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux2 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide3);
        parserAux2.parse();
        mAsteroide1 = parserAux2.getParsedObject();
        mAsteroide1.setMaterial(asteroideM);
        mAsteroide1.addLight(light);
        mAsteroide1.addLight(light2);
        mAsteroide1.addTexture(tAsteroide);
        mAsteroide1.setRotation(0, 0, 0);
        mAsteroide1.setPosition(0,0,20);
        // Templates stay hidden and only serve as the source for clones.
        mAsteroide1.setVisible(false);
        addChild(mAsteroide1);

        ObjParser parserAux3 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide2);
        parserAux3.parse();
        mAsteroide2 = parserAux3.getParsedObject();
        mAsteroide2.setMaterial(asteroideM);
        mAsteroide2.addLight(light);
        mAsteroide2.addLight(light2);
        mAsteroide2.addTexture(tAsteroide);
        mAsteroide2.setRotation(0, 0, 0);
        mAsteroide2.setPosition(0,0,20);
        mAsteroide2.setVisible(false);
        addChild(mAsteroide2);

        // Pool of 50 clones. actualizarPreferencias shows only the first few according to the
        // asteroides preference.
        mAsteroides = new BaseObject3D[nAsteroides];
        asteroideX = new float[nAsteroides];
        asteroideY = new float[nAsteroides];
        asteroideZ = new float[nAsteroides];
        asteroideRotX = new float[nAsteroides];
        asteroideRotY = new float[nAsteroides];
        asteroideRotZ = new float[nAsteroides];
        asteroideVelX = new float[nAsteroides];
        asteroideVelY = new float[nAsteroides];
        asteroideVelZ = new float[nAsteroides];
        asteroideRotVelX = new float[nAsteroides];
        asteroideRotVelY = new float[nAsteroides];
        asteroideRotVelZ = new float[nAsteroides];
        for (n = 0; n < nAsteroides; n++) {
            // Even indices clone the first template and odd ones the second, so any leading run of
            // the pool mixes both shapes.
            if (n % 2 == 0) {
                mAsteroides[n] = mAsteroide1.clone();
            } else if (n % 2 == 1) {
                mAsteroides[n] = mAsteroide2.clone();
            }
            asteroideX[n] = -30.0f + (float) (Math.random() * (60.0f));
            asteroideY[n] = -15.0f + (float) (Math.random() * (30.0f));
            // Each asteroid gets a fixed depth from 13 to 37.5 in steps of 0.5. Only X and Y
            // change later.
            asteroideZ[n] = 13.0f + n * 0.5f;
            asteroideRotX[n] = 0.0f + (float) (Math.random() * (360f));
            asteroideRotY[n] = 0.0f + (float) (Math.random() * (360f));
            asteroideRotZ[n] = 0.0f + (float) (Math.random() * (360f));
            // X speed 1..2 units per second and Y speed 0.3..0.6, so all asteroids drift right and
            // upward.
            asteroideVelX[n] = 1.0f + (float) (Math.random() * 1.0f);
            asteroideVelY[n] = 0.3f + (float) (Math.random() * 0.3f);
            asteroideVelZ[n] = 0.0f;
            asteroideRotX[0] = 0.0f;
            asteroideRotY[0] = 0.0f;
            asteroideRotZ[0] = 0.0f;
            // Rotation rates of 0.1..1.1. Multiplied by 50 in onDrawFrame, they give 5 to 55
            // degrees per second at speedF 1.
            asteroideRotVelX[n] = 0.1f + (float) (Math.random() * 1.0f);
            asteroideRotVelY[n] = 0.1f + (float) (Math.random() * 1.0f);
            asteroideRotVelZ[n] = 0.1f + (float) (Math.random() * 1.0f);
            mAsteroides[n].setScale(0.4f);
            mAsteroides[n].setPosition(asteroideX[n], asteroideY[n], asteroideZ[n]);
            mAsteroides[n].setRotation(asteroideRotX[n], asteroideRotY[n], asteroideRotZ[n]);
            mAsteroides[n].setVisible(true);
            addChild(mAsteroides[n]);
        }



        // The Voyager is four meshes, each with its own texture. onDrawFrame gives all four the
        // same position and rotation, so they move as one body.
        mVoyager = new BaseObject3D[4];
        PhongMaterial[] voyagerM = new PhongMaterial[4];
        int[] text = new int[4];
        text[0] = R.drawable.oro1;
        text[1] = R.drawable.oro2;
        text[2] = R.drawable.azul1;
        text[3] = R.drawable.blanco1;
        int[] mesh = new int[4];
        mesh[0] = R.raw.voyager_oro1;
        mesh[1] = R.raw.voyager_oro2;
        mesh[2] = R.raw.voyager_azul1;
        mesh[3] = R.raw.voyager_blanco1;
        for (n=0; n<mVoyager.length; n++){
            voyagerM[n] = new PhongMaterial();
            voyagerM[n].setShininess(40);

            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), text[n]);
            TextureInfo tVoyager = mTextureManager.addTexture(textureBitmap);
            ObjParser parserAux4 = new ObjParser(mContext.getResources(), mTextureManager, mesh[n]);
            parserAux4.parse();
            mVoyager[n] = parserAux4.getParsedObject();
            mVoyager[n].setMaterial(voyagerM[n]);
            mVoyager[n].addLight(light);
            mVoyager[n].addLight(light2);
            mVoyager[n].addTexture(tVoyager);
            mVoyager[n].setScale(0.06f);
            mVoyager[n].setRotation(0, 0, 0);
            // X -1000 keeps the parts out of view until onDrawFrame respawns them.
            mVoyager[n].setPosition(-1000,0,0);
            addChild(mVoyager[n]);
        }

        // Two-part model handled the same way as mVoyager, with body and legs kept together each
        // frame.
        mSputnik = new BaseObject3D[2];
        PhongMaterial[] sputnikM = new PhongMaterial[2];
        int[] textS = new int[2];
        textS[0] = R.drawable.blanco1;
        textS[1] = R.drawable.oro2;
        int[] meshS = new int[2];
        meshS[0] = R.raw.sputnik_cuerpo;
        meshS[1] = R.raw.sputnik_patas;
        for (n=0; n<mSputnik.length; n++){
            sputnikM[n] = new PhongMaterial();
            sputnikM[n].setShininess(40);

            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), textS[n]);
            TextureInfo tSputnik = mTextureManager.addTexture(textureBitmap);
            ObjParser parserAux4 = new ObjParser(mContext.getResources(), mTextureManager, meshS[n]);
            parserAux4.parse();
            mSputnik[n] = parserAux4.getParsedObject();
            mSputnik[n].setMaterial(sputnikM[n]);
            mSputnik[n].addLight(light);
            mSputnik[n].addLight(light2);
            mSputnik[n].addTexture(tSputnik);
            mSputnik[n].setScale(0.07f);
            mSputnik[n].setRotation(0, 0, 0);
            mSputnik[n].setPosition(-1000,0,0);
            addChild(mSputnik[n]);
        }


        // mNave is placed at X -1000 until the first active frame respawns it between X 20 and 23
        // or -20 and -23.
        PhongMaterial naveM = new PhongMaterial();
        naveM.setShininess(40);
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.textura_nave_3c);
        TextureInfo tNave = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux4 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.nave_3);
        parserAux4.parse();
        mNave = parserAux4.getParsedObject();
        mNave.setMaterial(naveM);
        mNave.addLight(light);
        mNave.addLight(light2);
        mNave.addTexture(tNave);
        mNave.setScale(0.3f);
        mNave.setRotation(0, 0, 0);
        mNave.setPosition(-1000,0,10);
        addChild(mNave);


        // Diffuse-lit model, kept out of view at X -10000 until onDrawFrame places it.
        DiffuseMaterial tardisM = new DiffuseMaterial();
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tardis_roja_reducida);
        TextureInfo tTardis = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux5 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.tardis);
        parserAux5.parse();
        mTardis = parserAux5.getParsedObject();
        mTardis.setMaterial(tardisM);
        mTardis.addLight(light);
        mTardis.addLight(light2);
        mTardis.addTexture(tTardis);
        mTardis.setScale(0.07f);
        mTardis.setRotation(0, 0, 0);
        mTardis.setPosition(-10000,0,13);
        addChild(mTardis);


        // Placed at the sphere centre and rotated 190° about Y. actualizarPreferencias keeps its
        // scale at 0.72 times the sphere scale.
        DiffuseMaterial gorroM = new DiffuseMaterial();
        textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.santa_gorro);
        TextureInfo tGorro = mTextureManager.addTexture(textureBitmap);
        ObjParser parserAux6 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.gorro_santa);
        parserAux6.parse();
        mGorro = parserAux6.getParsedObject();
        mGorro.setMaterial(gorroM);
        mGorro.addLight(light);
        mGorro.addLight(light2);
        mGorro.addTexture(tGorro);
        mGorro.setDoubleSided(true);

        mGorro.setScale(0.72f);
        mGorro.setRotation(0,190,0);
        mGorro.setPosition(-9,4.5f,37);
        mGorro.setTransparent(true);
        mGorro.setDepthMaskEnabled(false);

        addChild(mGorro);
        mGorro.setVisible(false);


        // Starting the clock here makes the first frame's elapsed time measure from scene setup,
        // and the 250 ms cap limits the first step.
        lastTime = System.currentTimeMillis();


    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceDestroyed() {
        super.onSurfaceDestroyed();
    }


    /**
     * Clamps the raw drag offset. X is limited to ±700 when the viewport is wider than tall and to
     * ±1300 otherwise. Through the 0.04 factor in onDrawFrame, this limits the camera to about ±28
     * or ±52 units.
     */
    void limitesScroll(){
        if (getViewportWidth() > getViewportHeight()) { //landscape
            if (cieloX < -700) {
                cieloX = -700;
            }
            if (cieloX > 700) {
                cieloX = 700;
            }
        } else {
            if (cieloX < -1300) {
                cieloX = -1300;
            }
            if (cieloX > 1300) {
                cieloX = 1300;
            }
        }
        // Y is limited to ±300 in both orientations, which is about ±12 camera units.
        if (cieloY < -300) {
            cieloY = -300;
        }
        if (cieloY > 300) {
            cieloY = 300;
        }
    }


    /**
     * Handles touch input: drags move the camera offset, and a short tap in the central area
     * toggles music. The lastX and lastY fields are written after every event, including
     * ACTION_DOWN, so the first ACTION_MOVE measures from the touch-down point.
     */
    @Override
    public void onTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();

        // Central tap zone: 5–95% of the width and 22–78% of the height. On a 1080 × 1920
        // viewport, x must lie in (54, 1026) and y in (422.4, 1497.6).
        float x1 = 0.05f*getViewportWidth();
        float x2 = 0.95f*getViewportWidth();
        float y1 = 0.22f*getViewportHeight();
        float y2 = 0.78f*getViewportHeight();




        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the travel counter, so each gesture is judged on its own movement.
                activarMusica = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                // A finger moving right or down increases cieloX or cieloY. onDrawFrame turns that
                // into camera movement.
                float dx = x - lastX;
                float dy = y - lastY;
                cieloX+=dx;
                cieloY+=dy;

                limitesScroll(); //las mismas limitaciones que al empezar a hacer scroll

                // Adds the taxicab length of this move. Three moves of 4 px each give 12, which
                // still counts as a tap.
                activarMusica+=(int)(Math.abs(x - lastX)+Math.abs(y - lastY));

                break;

            case MotionEvent.ACTION_UP:

                // Under 15 px of total travel, the gesture is treated as a tap. A tap outside the
                // zone does nothing, and any tap while music plays inside the zone stops it.
                if (activarMusica < 15) { //si no se ha movido se considera un click ignoramos si se ha movido algo
                    if (x > x1 && x < x2 && y > y1 && y < y2) {
                        if (musicplaying) {
                            stopMusic();
                        }else {
                            // music2 "2" plays slot 1 and "3" plays slot 2. The default "1"
                            // matches neither branch, so taps start nothing.
                            if (tipoMusic.equals("2")) {
                                playMusic(1, false, 155);
                            } else if (tipoMusic.equals("3")) {
                                playMusic(2, false, 155);
                            }
                        }

                    }
                }

                break;

        }


        // The pointer position is stored after every action, so the next move delta has a fresh
        // base.
        lastX = x;
        lastY = y;

    }



    /**
     * Advances all animation by the real time since the last frame, then applies preference
     * changes if the Settings counter moved.
     */
    @Override
    public void onDrawFrame(GL10 glUnused) {
        super.onDrawFrame(glUnused);


        // Elapsed milliseconds. Everything below scales by this value, so motion speed does not
        // depend on frame rate.
        long tiempo = System.currentTimeMillis();
        long tiempoTranscurrido = tiempo - lastTime;
        lastTime = tiempo;
        // Example: after 3 s hidden, the next frame advances only 250 ms, so objects do not leap
        // across the screen.
        if (tiempoTranscurrido>250) tiempoTranscurrido=250; //por si becean segundo plano o algo????

        int n;

        // With scrolling off, the raw offset is forced to zero every frame. The smoothed copy then
        // eases back to the centre, and drags have no lasting effect.
        if (!scroll){
            cieloX=0;
            cieloY=0;
        }

        limitesScroll(); //!!! : si era scroll lo hacia antes y limitado, si no, quedaba fuera de limite pero
        //volvia a limites cuando se podia activar y lo movia en el sentido adecuado O
        //directamente lo dejaba fuera para siempre de limites si no tenia activado lo de scroll

        //la opcion de controlar basado en ciclos sobre tiempo es la mas sencilla con este motor
        for (n=0;n<tiempoTranscurrido/30+2;n++){
            // The loop runs elapsed/30 + 2 smoothing steps, using integer division. A 16 ms frame
            // gives 2 steps and a 250 ms frame gives 10, so easing keeps roughly the same pace at
            // any frame rate. Camera mode "1" also multiplies the raw offset by 0.993 each step,
            // so the view drifts back to the centre after a drag.
            if (tipoCamera.equals("1")){
                float friccion=0.993f;
                cieloX*=friccion;
                cieloY*=friccion;
                // Each step moves the smoothed value 1/20 of the way to the target. Example: from
                // 0 toward 100, it reaches 5 after one step and 9.75 after two.
                cieloX2=(cieloX2*19.0f+cieloX*1.0f)/20.0f;
                cieloY2=(cieloY2*19.0f+cieloY*1.0f)/20.0f;
            }else{
                cieloX2=(cieloX2*19.0f+cieloX*1.0f)/20.0f;
                cieloY2=(cieloY2*19.0f+cieloY*1.0f)/20.0f;
            }

            // The accelerometer values get the same 1/20 easing, which filters sensor jitter.
            cieloXAce2=(cieloXAce2*19.0f+cieloXAce*1.0f)/20.0f;
            cieloYAce2=(cieloYAce2*19.0f+cieloYAce*1.0f)/20.0f;
        }


        // Zeroing after the easing loop clears the raw and smoothed values, so no tilt offset
        // lingers once the option is off.
        if (!accelerometer) {
            cieloXAce=0;
            cieloYAce=0;
            cieloXAce2=0;
            cieloYAce2=0;
        }


        // The drag offset is scaled by 0.04, and the accelerometer term is subtracted at full
        // size. Example: a smoothed drag X of 700 with no tilt gives xx = 28.
        float velocidad = 0.04f;
        float xx = 0.0f + cieloX2 * velocidad-(cieloXAce2)*1;
        float yy = -(cieloY2 * velocidad)-(cieloYAce2)*1;


        // Mode "3" keeps the camera at the origin and swings its aim point 1.5 times as far, which
        // turns the view. Other modes move the camera sideways while it keeps looking at (0, 0,
        // 120), which gives parallax between near and far objects.
        if (tipoCamera.equals("3")) {
            mCamera.setPosition(0, 0, 0);
            xx*=1.5f;
            yy*=1.5f;
            mCamera.setLookAt(xx, yy, 120);
        }else{
            mCamera.setPosition(xx, yy, 0);
            mCamera.setLookAt(0, 0, 120);
        }


        //giro galaxia general
        float velocidadGiro = -0.0012f * speedF;
        // At speedF 1 and a 16 ms frame, the angle drops by 0.0192. Reaching -3600 takes 3,000,000
        // ms, which is 50 minutes.
        giroGalaxia += (velocidadGiro*tiempoTranscurrido);
        // Adding 3600, ten full turns, keeps the value bounded. Rotations that use an integer
        // multiple such as 2, 3, 4, 6, 8 or 10 show no jump at the wrap.
        if (giroGalaxia<-3600) giroGalaxia+=3600;

        // The backdrop keeps its -40° tilt and spins about Z. The mini planes spin 6, 10 and 3
        // times as fast as the master angle.
        mGalaxia.setRotation(-40, 0, giroGalaxia);
        mMiniGalaxia.setRotation(0, 0, giroGalaxia * 6);
        mMiniGalaxia2.setRotation(0, 0, giroGalaxia * 10);
        mMiniGalaxia3.setRotation(0, 0, giroGalaxia * 3);
        // Per-layer spin multipliers from 5 down to 0.2. Times 4, layer 0 turns 20× the master
        // angle and layer 19 turns 0.8×, so layers holding stars near the centre spin fastest.
        float[] factor = {5f, 3f, 2, 1.4f, 1.1f, 0.9f, 0.75f, 0.62f, 0.56f, 0.5f, 0.45f, 0.4f, 0.36f, 0.33f, 0.3f, 0.28f, 0.26f, 0.24f, 0.22f, 0.20f};
        for (n = 0; n < nSubGalaxias; n++) {
            mSubGalaxia[n].setRotation(0, 0, giroGalaxia * factor[n] * 4);
        }
        // When the ring is visible, the spheres tilt 30° about X, close to the ring's 40° tilt.
        // Otherwise they lean -15° about Z. Because mPlanetaNulo turns at 4× about Y, mLuna, its
        // child, orbits at that rate.
        if (mAnillo.isVisible()){
            mPlaneta.setRotation(30, giroGalaxia * 4, 0);
            mPlanetaNulo.setRotation(30, giroGalaxia * 4, 0);
            mAtmosfera.setRotation(30, giroGalaxia * 2, 0);
        }else{
            mPlaneta.setRotation(0, giroGalaxia * 4, -15);
            mPlanetaNulo.setRotation(0, giroGalaxia * 4, -15);
            mAtmosfera.setRotation(0, giroGalaxia * 2, -15); //la atmosfera siempre es mas lenta
        }
        // mLuna spins on its own axis at 8×, on top of the orbit it gets from its parent.
        mLuna.setRotation(0, giroGalaxia * 8, 0);
        mAnillo.setRotation(40, giroGalaxia * 4, 0);
        // Only the Y rotation is set, so the 20° X tilt from initScene is kept.
        mEstacion1.setRotY(-giroGalaxia*2);



        //asteroides
        float tiempoTranscurridoF = tiempoTranscurrido*0.001f;
        // Per-asteroid update. Hidden asteroids keep moving too, so changing the count in
        // preferences shows asteroids already spread out.
        for (n=0;n<nAsteroides;n++){

            // Position advances by velocity × seconds × speedF. Example: 1.5 units/s for a 0.016 s
            // frame at speedF 1 moves 0.024 units.
            asteroideX[n]+=(asteroideVelX[n]*tiempoTranscurridoF) * speedF;
            asteroideY[n]+=(asteroideVelY[n]*tiempoTranscurridoF)*speedF;

            // Rotation rates are multiplied by 50 to get degrees per second.
            asteroideRotX[n]+=(asteroideRotVelX[n]*tiempoTranscurridoF)*50 * speedF;
            asteroideRotY[n]+=(asteroideRotVelY[n]*tiempoTranscurridoF)*50*speedF;
            asteroideRotZ[n]+=(asteroideRotVelZ[n]*tiempoTranscurridoF)*50*speedF;

            // Past X 35, the asteroid wraps to X -35 with a new Y in -20..0, new speeds and zeroed
            // rotation. Crossing the 70 units at 1.5 units/s takes about 47 s. Z never changes, so
            // each asteroid keeps its depth layer.
            if (asteroideX[n] > 35) {
                asteroideX[n] = -35f;
                asteroideY[n] = -20.0f + (float) (Math.random() * (20.0f));
                asteroideVelX[n] = 1.0f + (float) (Math.random() * 1.0f);
                asteroideVelY[n] = 0.3f + (float) (Math.random() * 0.3f);
                asteroideVelZ[n] = 0.0f;
                asteroideRotX[n] = 0.0f;
                asteroideRotY[n] = 0.0f;
                asteroideRotZ[n] = 0.0f;
            }
            // Positions are pushed to the scene objects every frame, visible or not.
            mAsteroides[n].setPosition(asteroideX[n],asteroideY[n],asteroideZ[n]);
            mAsteroides[n].setRotation(asteroideRotX[n],asteroideRotY[n],asteroideRotZ[n]);
        }


        // The model crosses at 1 unit per second × speedF. naveGiro also drifts its depth by 0.01
        // × naveGiro units per second, so a yaw of 20 moves it 0.2 units a second in Z.
        if (nave) {
            if (naveDireccion == 0) naveX -= (tiempoTranscurridoF * speedF * 1);
            else
                naveX += (tiempoTranscurridoF * speedF * 1);
            naveZ += 0.01f * naveGiro * tiempoTranscurridoF;
            // Leaving ±24 respawns the model at a random edge (X 20..23 heading left, or -20..-23
            // heading right) with a new height, depth and yaw of -20..20.
            if ((naveX < -24) || (naveX > (24))) {
                if (Math.random() < 0.5) {
                    naveDireccion = 0;
                    naveX = 20.0f + (float) (Math.random() * (3.0f));
                } else {
                    naveDireccion = 1;
                    naveX = -20.0f - (float) (Math.random() * (3.0f));
                }
                naveY = -1.0f + (float) (Math.random() * (2.0f));
                naveZ = 10.0f + (float) (Math.random() * (3.0f));
                naveGiro = -20 + (float) (Math.random() * (40.0f));
            }
            mNave.setPosition(naveX, naveY, naveZ);
            // The heading sets a base yaw of +90 or -90 so the model faces its direction of
            // travel. The sine of the master angle adds a slight rocking about X.
            if (naveDireccion == 0)
                mNave.setRotation(2.0f * (float) Math.sin(giroGalaxia), 90 + naveGiro, 0);
            else
                mNave.setRotation(2.0f * (float) Math.sin(giroGalaxia), -90 - naveGiro, 0);
        }//if nave



        // Moves at 1.5 units per second within ±29 and respawns at 25..28 on either side.
        if (tardis) {
            if (tardisDireccion == 0) tardisX -= (1.5f * tiempoTranscurridoF * speedF);
            else
                tardisX += (1.5f * tiempoTranscurridoF * speedF);
            tardisZ += 0.01f * tardisGiro * tiempoTranscurridoF;
            if ((tardisX < -29) || (tardisX > (29))) {
                if (Math.random() < 0.5) {
                    tardisDireccion = 0;
                    tardisX = 25.0f + (float) (Math.random() * (3.0f));
                } else {
                    tardisDireccion = 1;
                    tardisX = -25.0f - (float) (Math.random() * (3.0f));
                }
                tardisY = -1.0f + (float) (Math.random() * (2.0f));
                tardisZ = 10.0f + (float) (Math.random() * (6.0f));
                tardisGiro = -20 + (float) (Math.random() * (40.0f));
            }
            // Sine terms on the master angle add a slow bob in Y and Z around the stored path, and
            // the model spins about Y at 80×.
            mTardis.setPosition(tardisX, tardisY + 1.0f * (float) Math.sin(giroGalaxia * 1.0f), tardisZ + 1.0f * (float) Math.sin(giroGalaxia * 0.7f));
            mTardis.setRotation(0, giroGalaxia * 80f, 0);
        }




        // Crosses at 0.6 units per second within ±39. voyagerGiro is set on respawn but not used
        // for rotation, which comes only from the master angle.
        if (voyager) {
            if (voyagerDireccion == 0) voyagerX -= (0.6f * tiempoTranscurridoF * speedF);
            else
                voyagerX += (0.6f * tiempoTranscurridoF * speedF);
            if ((voyagerX < -39) || (voyagerX > (39))) {
                if (Math.random() < 0.5) {
                    voyagerDireccion = 0;
                    voyagerX = 35.0f + (float) (Math.random() * (3.0f));
                } else {
                    voyagerDireccion = 1;
                    voyagerX = -35.0f - (float) (Math.random() * (3.0f));
                }
                voyagerY = -1.0f + (float) (Math.random() * (2.0f));
                voyagerZ = 9.0f + (float) (Math.random() * (5.0f));
                voyagerGiro = 50 + (float) (Math.random() * (80.0f));
            }
            // All four parts get the same transform so the meshes stay aligned.
            for (n = 0; n < mVoyager.length; n++) {
                mVoyager[n].setPosition(voyagerX, voyagerY, voyagerZ);
                mVoyager[n].setRotation(giroGalaxia * 3f, giroGalaxia * 20f, 0);
            }

        }//if voyager


        // Same scheme as the Voyager at 0.7 units per second, with both parts moved together.
        if (sputnik) {
            if (sputnikDireccion == 0) sputnikX -= (0.7f * tiempoTranscurridoF * speedF);
            else
                sputnikX += (0.7f * tiempoTranscurridoF * speedF);
            if ((sputnikX < -39) || (sputnikX > (39))) {
                if (Math.random() < 0.5) {
                    sputnikDireccion = 0;
                    sputnikX = 35.0f + (float) (Math.random() * (3.0f));
                } else {
                    sputnikDireccion = 1;
                    sputnikX = -35.0f - (float) (Math.random() * (3.0f));
                }
                sputnikY = -1.0f + (float) (Math.random() * (2.0f));
                sputnikZ = 9.0f + (float) (Math.random() * (5.0f));
                sputnikGiro = 50 + (float) (Math.random() * (80.0f));
            }
            for (n = 0; n < mSputnik.length; n++) {
                mSputnik[n].setPosition(sputnikX, sputnikY, sputnikZ);
                mSputnik[n].setRotation(giroGalaxia * 4f, giroGalaxia * 80f, 0);
            }

        }//if sputnik




        // The counter advances once per frame. The twinkle below steps once per frame, independent
        // of elapsed time.
        contadorCiclos++;

        if (spaceStars) {
            for (n = 0; n < starsGroup1Contador; n++) {
                if (starsGroup1[n]!=null) {
                    // The scale cycles through 0.85, 0.92, 0.99 and 1.06. Adding n offsets
                    // neighbours by one phase, so adjacent stars pulse out of step.
                    float escala = 0.85f + 0.07f * ((contadorCiclos + n) % 4); //no tan simultaneas pq no es n/4 definira mejor los ritmos
                    starsGroup1[n].setScale(escala);
                }
            }
        }



        // A changed counter on Settings triggers a full re-apply. Copying the value first means
        // each change is applied once.
        if (Settings.actualizarPreferencias!=actualizarPreferencias){
            actualizarPreferencias = Settings.actualizarPreferencias;
            actualizarPreferencias();
        }

        
    }



    /**
     * Reads every preference and applies it to the objects built in initScene. It runs from
     * onDrawFrame, so texture removal and upload happen on the drawing thread. Several steps
     * depend on order: the ring visibility set from the ring preference can be cleared again by
     * the sphere texture choice and by showPlaneta.
     */
    void actualizarPreferencias(){

        // Any exception in the body ends the method silently, so settings after the failing step
        // keep their earlier state.
        try {

        // Feature flags first, because both the visibility code below and the per-frame motion in
        // onDrawFrame read them.
        miniGalaxias = preferences.getBoolean("minigalaxias", true);
        showPlaneta = preferences.getBoolean("showplaneta", true);
        atmosfera = preferences.getBoolean("atmosfera", true);
        luna = preferences.getBoolean("luna", true);
        nave = preferences.getBoolean("nave", false);
        tardis = preferences.getBoolean("tardis", false);
        voyager = preferences.getBoolean("voyager", true);
        sputnik = preferences.getBoolean("sputnik", true);
        estacion = preferences.getString("estacion2", "1");

        galaxiaStars = preferences.getBoolean("galaxiastars", false);
        spaceStars = preferences.getBoolean("spacestars", true);
        accelerometer = preferences.getBoolean("accelerometer", true);
        scroll = preferences.getBoolean("scroll", true);

        galaxiaBackground = preferences.getString("galaxiabackground", "23");
        planeta = preferences.getString("planeta", "11");
        sizeplaneta = preferences.getString("sizeplaneta", "2");
        asteroides = preferences.getString("asteroides", "1");
        asteroidesSize = preferences.getString("asteroidessize", "2");
        speed = preferences.getString("speed", "2");
        luz = preferences.getString("luz", "2");
        tipoMusic = preferences.getString("music2", "1");
        tipoCamera = preferences.getString("camera", "2");
        distance = preferences.getString("distance", "1");
        ring = preferences.getString("ring", "3");
        santaHat = preferences.getBoolean("santahat", false);


        // Backdrop size factor. Values ending in 8 or 9 give 0.7, and values ending in 10 through
        // 19 give 0.6. Example: "18" matches the first test and sets 0.7, then the second test
        // overrides it with 0.6. "20" to "25" and "1" to "7" keep 1.0.
        float sizeg = 1.0f;
        if (galaxiaBackground.endsWith("8") || galaxiaBackground.endsWith("9")) sizeg = 0.7f;
        if (galaxiaBackground.endsWith("10") || galaxiaBackground.endsWith("11") || galaxiaBackground.endsWith("12") || galaxiaBackground.endsWith("13") || galaxiaBackground.endsWith("14") || galaxiaBackground.endsWith("15") || galaxiaBackground.endsWith("16") || galaxiaBackground.endsWith("17") || galaxiaBackground.endsWith("18") || galaxiaBackground.endsWith("19")) sizeg = 0.6f;

        // distance "1" keeps the full size, and any other value shrinks the backdrop to 0.7 times,
        // which makes it look farther away.
        if (distance.equals("1")) mGalaxia.setScale(1.0f * sizeg);
        else mGalaxia.setScale(0.7f * sizeg);

        // Each luz value sets the direction, power and colour of the directional light and the
        // power and colour of the ambient light. A value outside "1" to "7" leaves both lights as
        // they were.
        if (luz.equals("1")) {
            light.setDirection(0.3f, -0.3f, 1f);
            light.setPower(1.4f);
            light.setColor(1.0f, 1.0f, 1.0f);
            light2.setPower(0.0f);
            light2.setColor(1.0f, 1.0f, 1.0f);
        } else if (luz.equals("2")){
            light.setDirection(0.3f, -0.3f, 1f);
            light.setPower(1.15f);
            light.setColor(1.0f, 1.0f, 1.0f);
            light2.setPower(0.0f);
            light2.setColor(1.0f, 1.0f, 1.0f);
        } else if (luz.equals("3")){
            light.setDirection(0.7f, -0.3f, 0.3f);
            light.setPower(1.5f);
            light.setColor(1.0f, 1.0f, 1.0f);
            light2.setPower(0.0f);
            light2.setColor(1.0f, 1.0f, 1.0f);
        } else if (luz.equals("4")) {
            light.setDirection(0.1f, -1f, 0.4f);
            light.setPower(1.4f);
            light.setColor(1.0f, 1.0f, 1.0f);
            light2.setPower(0.1f);
            light2.setColor(0.5f, 0.5f, 1.0f);
        } else if (luz.equals("5")) {
            light.setDirection(0.6f, -0.3f, 0.8f);
            light.setPower(1.6f);
            light.setColor(1.0f, 0.7f, 0.4f);
            light2.setPower(0.2f);
            light2.setColor(0.0f, 0.0f, 1.0f);
        } else if (luz.equals("6")) {
            light.setDirection(0.6f, -0.3f, 0.2f);
            light.setPower(1.5f);
            light.setColor(1.0f, 0.0f, -0.3f);
            light2.setPower(1.0f);
            light2.setColor(0.3f, 0.5f, 1.0f);
        } else if (luz.equals("7")) {
            light.setDirection(0.6f, -0.3f, 0.2f);
            light.setPower(1.8f);
            light.setColor(-0.3f, 0.7f, 1.0f);
            light2.setPower(0.5f);
            light2.setColor(0.6f, 0.3f, 0.3f);
        }


        // The three mini planes are shown or hidden together.
        if (miniGalaxias) {
            mMiniGalaxia.setVisible(true);
            mMiniGalaxia2.setVisible(true);
            mMiniGalaxia3.setVisible(true);


        } else {
            mMiniGalaxia.setVisible(false);
            mMiniGalaxia2.setVisible(false);
            mMiniGalaxia3.setVisible(false);
        }


        int n;
        // Hiding the parent layers hides the stars and mini planes attached to them.
        if (galaxiaStars) {
            for (n = 0; n < nSubGalaxias; n++) {
                mSubGalaxia[n].setVisible(true);
            }
        } else {
            for (n = 0; n < nSubGalaxias; n++) {
                mSubGalaxia[n].setVisible(false);
            }
        }

        // Only filled slots are touched.
        if (spaceStars) {
            for (n = 0; n < starsGroup1Contador; n++) {
                if (starsGroup1[n] != null) starsGroup1[n].setVisible(true);
            }
        } else {
            for (n = 0; n < starsGroup1Contador; n++) {
                if (starsGroup1[n] != null) starsGroup1[n].setVisible(false);
            }
        }

        // Hidden by default. Values "2", "3" and "4" show the ring with constant alpha 1.0, 0.7 or
        // 0.4, and any other value leaves it hidden.
        mAnillo.setVisible(false);
        if (ring.equals("2")) {
            mAnillo.setVisible(true);
            mAnillo.setConstantBlend(1.0f,1.0f,1.0f,1.0f);
        }
        if (ring.equals("3")) {
            mAnillo.setVisible(true);
            mAnillo.setConstantBlend(0.7f,0.7f,0.7f,0.7f);
        }
        if (ring.equals("4")) {
            mAnillo.setVisible(true);
            mAnillo.setConstantBlend(0.4f,0.4f,0.4f,0.4f);
        }


        Bitmap textureBitmap;

        // The old texture is removed from the plane and from the texture manager before the new
        // one is added, so repeated changes do not pile up textures.
        mGalaxia.removeTexture(texturaGalaxiaInfo);
        mTextureManager.removeTexture(texturaGalaxiaInfo);

        // Each galaxiabackground value from "1" to "25" selects one bitmap.
        textureBitmap=null;
        if (galaxiaBackground.equals("1")) {
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_1024);
        } else if (galaxiaBackground.equals("2")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_1024);
        } else if (galaxiaBackground.equals("3")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa_1024);
        } else if (galaxiaBackground.equals("4")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_1024_azul);
        } else if (galaxiaBackground.equals("5")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa2_1024_verde);
        } else if (galaxiaBackground.equals("6")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_1024_azul);
        } else if (galaxiaBackground.equals("7")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxiaalfa3_1024_naranja);
        } else if (galaxiaBackground.equals("8")) {
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4);
        } else if (galaxiaBackground.equals("9")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa4_blue);
        } else if (galaxiaBackground.equals("10")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3);
        } else if (galaxiaBackground.equals("11")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_yellow);
        } else if (galaxiaBackground.equals("12")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa3_red);
        } else if (galaxiaBackground.equals("13")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_1024);
        } else if (galaxiaBackground.equals("14")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_1024_blue);
        } else if (galaxiaBackground.equals("15")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_1024_purple);
        } else if (galaxiaBackground.equals("16")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.colorful_nebula_1024_green);
        } else if (galaxiaBackground.equals("17")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_1024_orange);
        } else if (galaxiaBackground.equals("18")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_1024_blue);
        } else if (galaxiaBackground.equals("19")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nebulosa_nueva_1024_green);
        } else if (galaxiaBackground.equals("20")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_1024);
        } else if (galaxiaBackground.equals("21")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_1024_blue);
        } else if (galaxiaBackground.equals("22")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2015_1024_green);
        } else if (galaxiaBackground.equals("23")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia1_2016);
        } else if (galaxiaBackground.equals("24")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia2_2016);
        } else if (galaxiaBackground.equals("25")){
            textureBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.galaxia3_2016);
        }
        // The new handle is stored so the next call can remove this texture.
        texturaGalaxiaInfo = mTextureManager.addTexture(textureBitmap);
        mGalaxia.addTexture(texturaGalaxiaInfo);


        // Both old sphere textures are released before any new bitmaps are decoded.
        mPlaneta.removeTexture(texturaPlanetaInfo);
        mAtmosfera.removeTexture(texturaAtmosferaInfo);
        mTextureManager.removeTexture(texturaPlanetaInfo);
        mTextureManager.removeTexture(texturaAtmosferaInfo);


        Bitmap texturePlaneta;
        Bitmap textureAtmosfera;
        // Each value picks a sphere texture and an atmosphere texture. Most choices also hide the
        // ring, so only "1"–"9" and "16" keep the visibility the ring preference chose. The final
        // else catches "12" and any unknown value.
        if (planeta.equals("1")) {
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta3);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        } else if (planeta.equals("2")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta2);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        } else if (planeta.equals("3")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta1);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
        } else if (planeta.equals("4")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta4);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
        } else if (planeta.equals("5")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta5);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        } else if (planeta.equals("6")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta6);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        } else if (planeta.equals("7")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta7);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
        } else if (planeta.equals("8")) {
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta8);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
        } else if (planeta.equals("9")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta9);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
        } else if (planeta.equals("13")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_venus_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
            mAnillo.setVisible(false);
        } else if (planeta.equals("14")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_mars_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
            mAnillo.setVisible(false);
        } else if (planeta.equals("15")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_jupiter_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
            mAnillo.setVisible(false);
        } else if (planeta.equals("16")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_saturn_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera1);
        } else if (planeta.equals("17")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_uranus_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
            mAnillo.setVisible(false);
        } else if (planeta.equals("18")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_neptune_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
            mAnillo.setVisible(false);
        } else if (planeta.equals("19")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.planeta_pluto_512);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
            mAnillo.setVisible(false);
        } else if (planeta.equals("10")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierra);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
            mAnillo.setVisible(false);
        } else if (planeta.equals("11")){
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierrareal1024);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
            mAnillo.setVisible(false);
        } else {
            // Default branch for "12" and unmatched values.
            texturePlaneta = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tierranoche1024);
            textureAtmosfera = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.atmosfera2);
            mAnillo.setVisible(false);
        }
        // New handles replace the stored ones so the next call can remove them.
        texturaPlanetaInfo = mTextureManager.addTexture(texturePlaneta);
        mPlaneta.addTexture(texturaPlanetaInfo);
        texturaAtmosferaInfo = mTextureManager.addTexture(textureAtmosfera);
        mAtmosfera.addTexture(texturaAtmosferaInfo);


        //si es 1 (menor) *0.7, si es 3 (mayor) *1.4, si no la escala original
        if (sizeplaneta.equals("1")) {
            // Sphere size "1" gives 0.7 and "3" gives 1.4; anything else gives 1.0. The ring stays
            // at 3× the sphere scale (2.1, 4.2, 3.0) and the top model at 0.72× (0.504, 1.008,
            // 0.72). Scaling mPlanetaNulo also moves mLuna's orbit in and out.
            mPlaneta.setScale(0.7f);
            mPlanetaNulo.setScale(0.7f);
            mAtmosfera.setScale(0.7f);
            mAnillo.setScale(2.1f);
            mGorro.setScale(0.504f);
        } else if (sizeplaneta.equals("3")) {
            mPlaneta.setScale(1.4f);
            mPlanetaNulo.setScale(1.4f);
            mAtmosfera.setScale(1.4f);
            mAnillo.setScale(4.2f);
            mGorro.setScale(1.008f);
        }else {
            mPlaneta.setScale(1.0f);
            mPlanetaNulo.setScale(1.0f);
            mAtmosfera.setScale(1.0f);
            mAnillo.setScale(3.0f);
            mGorro.setScale(0.72f);
        }


        // Hiding the sphere also hides the atmosphere and the ring, even if their own options are
        // on. When shown, the atmosphere follows its own flag.
        if (showPlaneta){
            mPlaneta.setVisible(true);
            mPlanetaNulo.setVisible(true);
            if (atmosfera) mAtmosfera.setVisible(true);
            else mAtmosfera.setVisible(false);
        }else{
            mPlaneta.setVisible(false);
            mPlanetaNulo.setVisible(false);
            mAtmosfera.setVisible(false);
            mAnillo.setVisible(false);
        }

        // mLuna is a child of mPlanetaNulo but has its own flag, so it can still be shown when the
        // sphere is hidden.
        if (luna){
            mLuna.setVisible(true);
        }else{
            mLuna.setVisible(false);
        }

        // Only visibility is set here. onDrawFrame moves the model only while its flag is on, so a
        // hidden model keeps its last position.
        if (nave){
            mNave.setVisible(true);
        }else{
            mNave.setVisible(false);
        }

        if (tardis){
            mTardis.setVisible(true);
        }else{
            mTardis.setVisible(false);
        }

        if (voyager){
            for (n=0; n<mVoyager.length; n++){
                mVoyager[n].setVisible(true);
            }
        }else{
            for (n=0; n<mVoyager.length; n++){
                mVoyager[n].setVisible(false);
            }
        }

        if (sputnik){
            for (n=0; n<mSputnik.length; n++){
                mSputnik[n].setVisible(true);
            }
        }else{
            for (n=0; n<mSputnik.length; n++){
                mSputnik[n].setVisible(false);
            }
        }

        // estacion2 "1" hides the model. "2", "3" and "4" show it at scale 0.8, 0.6 or 0.4. Any
        // other value shows it at its previous scale.
        if (estacion.equals("1")){
            mEstacion1.setVisible(false);
        }else{
            mEstacion1.setVisible(true);
            if (estacion.equals("2")) mEstacion1.setScale(0.8f);
            if (estacion.equals("3")) mEstacion1.setScale(0.6f);
            if (estacion.equals("4")) mEstacion1.setScale(0.4f);
        }

        // All asteroids are hidden first, then the first tope indices are shown, so lowering the
        // count hides the extra ones.
        for (n=0; n<nAsteroides; n++){
            mAsteroides[n].setVisible(false);
        }
        int tope = 0;
        if (asteroides.equals("1")){
            tope = 0;
        }else if (asteroides.equals("2")){
            // The product is computed before the division. With 50 asteroids, "2" gives 50/7 = 7,
            // "3" gives 100/7 = 14, "4" gives 200/7 = 28, and "5" shows all 50. "1" or an unknown
            // value shows none.
            tope = nAsteroides*1/7;
        }else if (asteroides.equals("3")){
            tope = nAsteroides*2/7;
        }else if (asteroides.equals("4")){
            tope = nAsteroides*4/7;
        }else if (asteroides.equals("5")){
            tope = nAsteroides;
        }
        if (tope>0) {
            for (n = 0; n < tope; n++) {
                mAsteroides[n].setVisible(true);
            }
        }

        // Size "1" gives 0.15 and "2" gives 0.3; any other value gives 0.6. Every asteroid is
        // rescaled, including the hidden ones.
        float size;
        if (asteroidesSize.equals("1")){
            size=0.15f;
        }else if (asteroidesSize.equals("2")){
            size=0.3f;
        }else{
            size=0.6f;
        }
        for (n=0; n<nAsteroides; n++){
            mAsteroides[n].setScale(size);
        }

        // speed "1" halves all motion and "2" keeps it. Any other value doubles the spin, asteroid
        // and flying-model speeds.
        if (speed.equals("1")){
            speedF=0.5f;
        }else if (speed.equals("2")){
            speedF=1.0f;
        }else{
            speedF=2.0f;
        }


        if (santaHat){
            mGorro.setVisible(true);
        }else{
            mGorro.setVisible(false);
        }

        } catch (Exception e){
        }
    }

    /**
     * Stores a raw resource id in slot numeromusica for playMusic to open later. Returns false
     * only when the assignment throws, as for an index outside 0..4, and the exception is
     * swallowed.
     */
    public boolean loadMusic(int numeromusica, int recurso) {
        boolean result=false;
        try {
            Music[numeromusica] = recurso;
            result=true;
        }catch (Exception e){}
        return result;
    }


    /**
     * Creates a fresh MediaPlayer from the resource in the given slot, sets both channels to the
     * same volume and the loop flag, then starts playback. The musicplaying flag decides whether
     * an old player exists to stop and release.
     */
    public void playMusic(int numeromusica, boolean loop, int volumen) {

        // Stops and releases any current track first, so at most one player is held.
        if (musicplaying) {
            mPlayer.stop();
            mPlayer.release();
        }

        // A new player is created on every call rather than reused, because the previous one is
        // released above.
        mPlayer = MediaPlayer.create(mContext, Music[numeromusica]);
        mPlayer.setVolume(volumen, volumen);
        mPlayer.setLooping(loop);
        mPlayer.start();
        musicplaying = true;
    }

    /**
     * Stops and releases the player. Safe to call when nothing is playing: it only clears the flag.
     */
    public void stopMusic() {

        // Clearing the flag means the next tap in onTouchEvent starts a track instead of stopping
        // one. onVisibilityChanged also relies on the flag to call this method only when a player
        // is active.
        if (musicplaying) {
            mPlayer.stop();
            mPlayer.release();
        }
        musicplaying = false;
    }


}
