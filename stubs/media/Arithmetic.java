package media;

/** Stand-in for the media player's number helpers: division rounded up. */
public class Arithmetic {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
