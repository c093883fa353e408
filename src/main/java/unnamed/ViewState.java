/*
 * Mutable bean holding one item's UI state: four strings (key, path, name, url) and four boolean
 * flags. Every field is public and also has a plain getter and setter, so both routes read and
 * write the same value. A new instance has null strings and all flags false.
 */
package unnamed;

public class ViewState {

    /**
     * No validation or uniqueness is enforced on any string here.
     */
    public String key;
    public String path;
    public String name;
    public String url;
    /**
     * selected and checked are independent flags; setting one never changes the other.
     */
    public boolean selected;
    public boolean checked;
    public boolean visible;
    public boolean enabled;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
