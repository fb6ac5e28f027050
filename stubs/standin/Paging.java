// Part of the stand-in API server (see ApiServer): pages of a list, as the app asks with page (from 1) and count.
package standin;

import java.util.ArrayList;
import java.util.List;

public class Paging {
    /** App 不传条数时每页的条数 */
    public static final int SIZE = 10;

    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = SIZE;
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
