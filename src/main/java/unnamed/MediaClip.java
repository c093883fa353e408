/*
 * A mutable clip record holding a name, in and out points and a selection flag; it starts
 * unselected and its setters store values as given.
 */
package unnamed;

public class MediaClip {
    public long outPoint;

    public boolean isSelected;
    public String name;
    public long inPoint;

    public MediaClip() {
        this.isSelected = false;
    }

    /**
     * Sets every field but the selection flag, which also starts false here.
     */
    public MediaClip(String mName, long mInPoint, long mOutPoint) {
        this.name = mName;
        this.inPoint = mInPoint;
        this.outPoint = mOutPoint;
        this.isSelected = false;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public String getName() {
        return this.name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOutPoint() {
        return this.outPoint;
    }

    public long getInPoint() {
        return this.inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }


    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }
}
