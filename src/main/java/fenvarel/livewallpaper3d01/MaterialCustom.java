/*
 * Builds a textured material whose fragment shader discards any texel with alpha below 0.5 instead
 * of blending it, giving hard-edged cutouts. The vertex shader transforms positions by the MVP
 * matrix and forwards texture coordinates.
 */
package fenvarel.livewallpaper3d01;

import rajawali.materials.SimpleMaterial;

public class MaterialCustom extends SimpleMaterial {

	/**
	 * A texel at alpha 0.4 is discarded, while one at 0.6 is drawn fully opaque.
	 */
	protected static final String mCustomFShader = 	
		"precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform sampler2D uDiffuseTexture;\n" +
        "void main() {\n" +
        "	vec4 tex = texture2D(uDiffuseTexture, vTextureCoord);\n" +
        "	if(tex.a < 0.5)\n" +
        "		discard;\n" +
        "	gl_FragColor = tex;\n" +        
        "}\n";
	
	public MaterialCustom() {
		super("uniform mat4 uMVPMatrix;\n" +
				"attribute vec4 aPosition;\n" +
				"attribute vec2 aTextureCoord;\n" +
				"attribute vec4 aColor;\n" +
				"varying vec2 vTextureCoord;\n" +
				"varying vec4 vColor;\n" +
				"void main() {\n" +
				"	gl_Position = uMVPMatrix * aPosition;\n" +
				"	vTextureCoord = aTextureCoord;\n" +
				"	vColor = aColor;\n" +
				"}\n",
				mCustomFShader);
	}
}
