/*
 * Plain holder for one integer id, running_data_id, with a getter and a setter.
 */
package com.norrorio.secretterritory.mvp.model.online;

public class EndInfo {

    private int running_data_id;

    public int getRunning_data_id() {
        return running_data_id;
    }

    public void setRunning_data_id(int running_data_id) {
        this.running_data_id = running_data_id;
    }
}
