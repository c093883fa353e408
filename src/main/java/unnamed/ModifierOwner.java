package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ModifierOwner extends Annotatable {

    @NotNull
    MemberVisibility getVisibility();

    boolean isFinal();

    boolean isSealed();

    boolean isAbstract();
}
