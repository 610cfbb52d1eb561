// Stand-in for Kawa's gnu.lists.LList: a Scheme list, Empty or a chain of Pairs.
package gnu.lists;

import java.util.ArrayList;

public class LList {
    /**
     * Empty is a plain LList here; Kawa's Empty is an EmptyList instance.
     */
    public static final LList Empty = new LList();

    public static Pair list1(Object x1) {
        return new Pair(x1, Empty);
    }

    public static Pair list2(Object x1, Object x2) {
        return new Pair(x1, list1(x2));
    }

    public static Pair list3(Object x1, Object x2, Object x3) {
        return new Pair(x1, list2(x2, x3));
    }

    public ArrayList<Object> toArrayList() {
        ArrayList<Object> items = new ArrayList<>();
        for (LList rest = this; rest instanceof Pair; rest = (LList) ((Pair) rest).cdr) {
            items.add(((Pair) rest).car);
        }
        return items;
    }
}
