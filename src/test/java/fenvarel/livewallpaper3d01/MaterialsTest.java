/*
 * Writes a material's vertex and fragment shader sources, read by reflection from its
 * mVertexShader and mFragmentShader fields, to temporary files that start with a GLSL ES 1.00
 * version line. It then runs the external glslangValidator on both files and links them. The
 * tool's exit code leads the returned string, so a check passes only when the first character is
 * 0. The tool must be findable on the PATH.
 */
package fenvarel.livewallpaper3d01;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import rajawali.materials.AMaterial;
import rajawali.materials.MaskedMaterial;

/** Materials: the shaders each material hands the engine compile and link as GLSL ES 1.00. */
public class MaterialsTest {

	private static String compile(AMaterial material, String... options) throws Exception {
		File dir = Files.createTempDirectory("shaders").toFile();
		File vertex = new File(dir, "material.vert"), fragment = new File(dir, "material.frag");
		Files.write(vertex.toPath(), ("#version 100\n" + ReflectionHelpers.getField(material, "mVertexShader")).getBytes(StandardCharsets.UTF_8));
		Files.write(fragment.toPath(), ("#version 100\n" + ReflectionHelpers.getField(material, "mFragmentShader")).getBytes(StandardCharsets.UTF_8));
		// The command is the tool, -l to link both stages, any -D options, then the vertex and
		// fragment files. With one option the array has five slots.
		String[] command = new String[options.length + 4];
		command[0] = "glslangValidator";
		command[1] = "-l";
		System.arraycopy(options, 0, command, 2, options.length);
		command[options.length + 2] = vertex.getPath();
		command[options.length + 3] = fragment.getPath();
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return process.waitFor() + " " + output;
	}

	@Test
	public void cutoutMaterialShadersCompile() throws Exception {
		String result = compile(new MaterialCustom());
		assertEquals(result, '0', result.charAt(0));
	}

	@Test
	public void maskedMaterialShadersCompileWithAndWithoutFog() throws Exception {
		// The masked material is compiled once with nothing defined and once with FOG_ENABLED
		// defined, so its shaders must compile both ways.
		for (String[] options : new String[][] { {}, { "-DFOG_ENABLED" } }) {
			String result = compile(new MaskedMaterial(), options);
			assertEquals(result, '0', result.charAt(0));
		}
	}
}
