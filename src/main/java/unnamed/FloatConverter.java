/*
 * Maps a float value to another scale and back again.
 */
package unnamed;

public interface FloatConverter {

    float convertFrom(float v);

    float convertTo(float v);
}
