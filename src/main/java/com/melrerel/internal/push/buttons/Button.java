/*
 * Maps one push button from JSON through Gson onto a list of background actions and a single
 * foreground action, each read from the keys named in the annotations. Plain getters and setters
 * expose the fields, and toString is meant for logging.
 */
package com.melrerel.internal.push.buttons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Button implements Serializable {
    @SerializedName("bgActions")
    @Expose
    private List<BgAction> bgActions = null;
    @SerializedName("fgAction")
    @Expose
    private FgAction fgAction;

    @Override
    public String toString() {
        // A null list prints as the text null. Otherwise each BgAction in the list is printed by
        // its own toString, in list order.
        return "Button{" +
                "bgActions=" + ((bgActions != null)?Arrays.toString(bgActions.toArray()):"null") +
                ", fgAction=" + fgAction +
                '}';
    }

    public Button(){}

    public List<BgAction> getBgActions() {
        return bgActions;
    }

    public void setBgActions(List<BgAction> bgActions) {
        this.bgActions = bgActions;
    }

    public FgAction getFgAction() {
        return fgAction;
    }

    public void setFgAction(FgAction fgAction) {
        this.fgAction = fgAction;
    }

}
