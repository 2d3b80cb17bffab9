package ir.lormevel.hamghadam;

/**
 * Static functions for math operations commonly used in sensor fusion.
 */
public class SensorFusionMath {
    // This class is a namespace for static functions. No instances should be created.
    private SensorFusionMath() { /* do nothing */ }

    // Returns the sum of the values.
    public static float sum(float[] vector) {
		// An empty array gives 0.
		float sum = 0;
        for (int i = 0; i < vector.length; ++i) {
            sum += vector[i];
        }
        return sum;
    }
    
    // Calculates the cross product between two vectors
    public static float[] cross(float[] vectorA, float[] vectorB) {
        // Only indices 0–2 are read, and the result always has three elements. Example: (1,0,0) ×
        // (0,1,0) = (0,0,1).
        return new float[] {
            (vectorA[1] * vectorB[2]) - (vectorA[2] * vectorB[1]),
            (vectorA[2] * vectorB[0]) - (vectorA[0] * vectorB[2]),
            (vectorA[0] * vectorB[1]) - (vectorA[1] * vectorB[0]),
        };
    }
    
    // Returns the sqrt of the sum of the squares of the values.
    public static float norm(float[] values) {
		float sum = 0;
        for (int i = 0; i < values.length; ++i) {
            sum += values[i] * values[i];
        }
        // Example: (3, 4) gives 5. An empty array gives 0.
        return (float)Math.sqrt(sum);
    }
	
    // Returns the dot product of two three-tuples.
    public static float dot(float[] a, float[] b) {
        // Arrays shorter than three throw ArrayIndexOutOfBoundsException.
        return (a[0] * b[0]) + (a[1] * b[1]) + (a[2] * b[2]);
    }

    // Returns the vector scaled to unit length.
    public static float[] normalize(float[] values) {
        // Normalized output vector.
        float[] normalizedVector = new float[values.length];
        // Length of the unormalized vector.
        float norm = norm(values);
        for (int i = 0; i < values.length; ++i) {
            // Example: (3, 4) becomes (0.6, 0.8). A zero vector divides 0 by 0, which gives NaN in
            // every component.
            normalizedVector[i] = values[i] / norm;
        }
        return normalizedVector;
    }
}
