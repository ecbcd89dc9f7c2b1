// Stand-in for JDAddressSelector's ISelectAble: one entry of a level (name, id, the app's own object).
package chihane.jdaddressselector;

public interface ISelectAble {
    String getName();

    long getId();

    Object getArg();
}
