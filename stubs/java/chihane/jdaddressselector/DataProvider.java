// Stand-in for JDAddressSelector's DataProvider: the app supplies the entries of a level, given
// the id picked on the level before (0 for the first level), through the receiver.
package chihane.jdaddressselector;

import java.util.List;

public interface DataProvider {
    void provideData(int currentDeep, long preId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
