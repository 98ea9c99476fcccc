/*
 * Stand-in for the Rajawali 3D engine: a light with no direction.
 */
package rajawali.lights;

public class AmbientLight extends ALight {
}
