/*
 * Immutable holder of one selfie's file path, as File.getPath gave it in IntruderFragment.
 */
package sollebex.nikunj.nicklock.model;

/**
 * One intruder selfie, by the path of its picture file.
 */
public class Intruder {
    private final String selfiePath;

    public Intruder(String selfiePath) {
        this.selfiePath = selfiePath;
    }

    public String getSelfiePath() {
        return selfiePath;
    }
}
