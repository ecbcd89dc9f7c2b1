// Stand-in for JDAddressSelector's SelectedListener: receives the picks, one per level, after the last level.
package chihane.jdaddressselector;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
