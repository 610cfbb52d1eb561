// Stand-in for Kawa's gnu.lists.PairWithPosition: a Pair read from the program's source.
package gnu.lists;

public class PairWithPosition extends Pair {
    PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    /** The file name and position are kept by Kawa for its messages, not here. */
    public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
        return new PairWithPosition(car, cdr);
    }
}
