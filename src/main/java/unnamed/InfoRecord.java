/*
 * Holds seven string fields behind plain getters and setters, with copyTo passing all of them to
 * another record.
 */
package unnamed;

public abstract class InfoRecord {

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;

    public String getSecond() {
        return second;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public String getSeventh() {
        return seventh;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public String getFirst() {
        return first;
    }

    public String getSixth() {
        return sixth;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    /**
     * A null target is ignored. Every field is copied through the target's setters, so a subclass
     * that overrides a setter sees each value; the String objects are shared, not duplicated.
     */
    public void copyTo(InfoRecord record){
        if(record==null) return;
        record.setFirst(getFirst());
        record.setSeventh(getSeventh());
        record.setFourth(getFourth());
        record.setFifth(getFifth());
        record.setSixth(getSixth());
        record.setSecond(getSecond());
        record.setThird(getThird());
    }
}
