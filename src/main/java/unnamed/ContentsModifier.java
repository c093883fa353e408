package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * ListIterator.add inserts before the cursor, so its position decides where added contents land.
 */
public interface ContentsModifier {
  /**
   * Lets the implementer add, remove or modify the contents reached through the iterator.
   */
  void modifyContents(ListIterator<Content> contentIterator);
}
