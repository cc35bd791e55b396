/*
 * Holds four fixed int ids; because they are assigned in a static block, callers read them at run
 * time rather than inlining them.
 */
package xyz.welrolor;

public final class ResourceIdsB {
    public static final int idOne;

    public static final int idTwo;

    public static final int idThree;

    public static final int idFour;

    static {
        idOne = 2131296326;
        idTwo = 2131296325;
        idThree = 2131296327;
        idFour = 2131296328;
    }
}
