/*
 * Holds shared style constants built once when the class loads. tertiaryStyle can be derived from
 * secondaryStyle because static fields initialize in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultStyles {
    @NotNull
    public static final DefaultStyles instance = new DefaultStyles();
    public static final StyleCatalog.Style defaultStyle = StyleCatalog.StyleFactory.newStyle();
    public static final StyleCatalog.Style secondaryStyle = StyleCatalog.StyleFactory.newStyle();
    public static final StyleCatalog.Style tertiaryStyle = StyleCatalog.StyleFactory.derive(DefaultStyles.secondaryStyle);

    public final StyleCatalog.Style getDefaultStyle() {
        return DefaultStyles.defaultStyle;
    }
}
