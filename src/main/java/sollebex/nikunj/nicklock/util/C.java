/*
 * Constants shared by other classes; the list from Arrays.asList has a fixed size, so add or
 * remove on it throws.
 */
package sollebex.nikunj.nicklock.util;

import java.util.Arrays;
import java.util.List;

public class C {
    /**
     * Wrong-entry counts at which the alarm stays silent: the first two, so a slip of the finger
     * does not sound it.
     */
    public static final List<Integer> SILENT_ERROR_COUNTS = Arrays.asList(1, 2);
}
