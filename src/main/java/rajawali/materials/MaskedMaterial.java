/*
 * Alpha-masked textured material: texels with alpha below 0.5 are discarded. When FOG_ENABLED is
 * defined, the vertex shader computes a fog factor that the fragment shader uses to mix the colour
 * toward uFogColor.
 */
package rajawali.materials;

public class MaskedMaterial extends AAdvancedMaterial {
	
	/**
	 * Fog density is linear in clip-space depth. With uFogNear 10 and uFogFar 50, a z of 30 gives
	 * (30-10)/40 = 0.5, and the result is clamped to 0..1.
	 */
	protected static final String mVShader =
        "uniform mat4 uMVPMatrix;\n" +
        "attribute vec4 aPosition;\n" +
        "attribute vec2 aTextureCoord;\n" +
        "varying vec2 vTextureCoord;\n" +
		"\n#ifdef FOG_ENABLED\n" +
		"	uniform float uFogNear;\n" + 
	    "	uniform float uFogFar;\n" + 
	    "	uniform bool uFogEnabled;\n" +
		"	varying float vFogDensity;\n" +
		"#endif\n" +
        "void main() {\n" +
        "	gl_Position = uMVPMatrix * aPosition;\n" +
        "	vTextureCoord = aTextureCoord;\n" +
        "\n#ifdef FOG_ENABLED\n" +
		"	vFogDensity = 0.0;\n" +
		"	if (uFogEnabled == true){\n" + 
		"		vFogDensity = (gl_Position.z - uFogNear) / (uFogFar - uFogNear);\n" + 
		"		vFogDensity = clamp(vFogDensity, 0.0, 1.0);\n" + 
		"	}\n" + 
		"#endif\n" +
		"}\n";
	
	protected static final String mFShader = 
        "precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform sampler2D uDiffuseTexture;\n" +
		"\n#ifdef FOG_ENABLED\n" +
		"	uniform vec3 uFogColor;\n" +
		"	varying float vFogDensity;\n" +
		"#endif\n" + 
        "void main() {\n" +
        "	vec4 tex = texture2D(uDiffuseTexture, vTextureCoord);\n" +
        "	if(tex.a < 0.5)\n" +
        "		discard;\n" +
        "	gl_FragColor = tex;\n" +
		"\n#ifdef FOG_ENABLED\n" +
		"	gl_FragColor.rgb = mix(gl_FragColor.rgb, uFogColor, vFogDensity);\n" +
		"#endif\n" + 
        "}\n";
	
	public MaskedMaterial() {
		super(mVShader, mFShader, false);
	}
	
	/**
	 * Lets callers supply their own shader sources while keeping the same superclass flag.
	 */
	public MaskedMaterial(String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader, false);
	}
}
