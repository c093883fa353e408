package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;
import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parser for TextTrack CSS style blocks. */
public final class WebvttCssParser {

  public static final String LOG_TAG = "WebvttCssParser";

  public static final String RUBY_POSITION = "ruby-position";
  public static final String TEXT_COMBINE_UPRIGHT = "text-combine-upright";
  public static final String TEXT_DECORATION = "text-decoration";
  public static final String FONT_FAMILY = "font-family";
  public static final String FONT_WEIGHT = "font-weight";
  public static final String FONT_STYLE = "font-style";
  public static final String FONT_SIZE = "font-size";
  public static final String COLOR = "color";
  public static final String BACKGROUND_COLOR = "background-color";

  public static final String OVER = "over";
  public static final String UNDER = "under";
  public static final String ALL = "all";

  public static final String DIGITS = "digits";
  public static final String UNDERLINE = "underline";
  public static final String BOLD = "bold";
  public static final String ITALIC = "italic";

  public static final String BLOCK_START = "{";
  public static final String BLOCK_END = "}";

  public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

  public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("");

  public final BoxReader input;
  public final StringBuilder scratchBuilder;

  public WebvttCssParser() {
    input = new BoxReader();
    scratchBuilder = new StringBuilder();
  }

  /**
   * Collects a sequence of WebVTT cue box header and style block lines, and constructs a list
   * of {@link WebvttCssStyle}s.
   *
   * @param input Input to read the style block from. The position of the input is modified.
   * @return A list of {@link WebvttCssStyle}s specified in the style block.
   */
  public List<WebvttCssStyle> parseStyleBlocks(BoxReader input) {
    scratchBuilder.setLength(0);
    int initialPosition = input.getPosition();
    skipRemaining(input);
    this.input.reset(input.getData(), input.getPosition());
    this.input.setPosition(initialPosition);
    List<WebvttCssStyle> styles = new ArrayList<>();
    String token;
    while ((token = parseSelectorPrefix(this.input, scratchBuilder)) != null) {
      if (!BLOCK_START.equals(readNextToken(this.input, scratchBuilder))) {
        // We expected a block.
        return styles;
      }
      WebvttCssStyle style = new WebvttCssStyle();
      parseSelectorTarget(style, token);
      token = null;
      boolean blockEndFound = false;
      while (!blockEndFound) {
        int position = this.input.getPosition();
        token = readNextToken(this.input, scratchBuilder);
        blockEndFound = token == null || BLOCK_END.equals(token);
        if (!blockEndFound) {
          this.input.setPosition(position);
          parseDeclaration(this.input, style, scratchBuilder);
        }
      }
      if (BLOCK_END.equals(token)) {
        styles.add(style);
      }
    }
    return styles;
  }

  /**
   * Reads and discards everything in {@code input} until the next valid CSS token is reached.
   *
   * @param input The input to be parsed.
   */
  public static void skipIgnorable(BoxReader input) {
    boolean foundSkippable = true;
    while (input.bytesLeft() > 0 && foundSkippable) {
      foundSkippable = skipWhitespace(input) || skipComment(input);
    }
  }

  /**
   * Skips a single whitespace character in the input.
   *
   * @return True if a whitespace character was skipped, false if the input began with a
   *     non-whitespace character.
   */
  public static boolean skipWhitespace(BoxReader input) {
    char next = charAt(input, input.getPosition());
    switch(next) {
      case '\t':
      case '\n':
      case '\f':
      case '\r':
      case ' ':
        input.skip(1);
        return true;
      default:
        return false;
    }
  }

  /**
   * Reads lines until an empty line or the end of the input is reached.
   */
  public static void skipRemaining(BoxReader input) {
    while (!TextUtils.isEmpty(input.readLine())) {
      // Do nothing
    }
  }

  /**
   * Skips a CSS comment.
   *
   * @return True if a comment was skipped. False if the input began with a non-comment. If the
   *     comment is not terminated, the rest of the input is skipped.
   */
  public static boolean skipComment(BoxReader input) {
    int position = input.getPosition();
    int limit = input.getLimit();
    byte[] bytes = input.getData();
    // If we don't have a comment, return.
    if (position + 2 > limit || bytes[position++] != '/' || bytes[position++] != '*') {
      return false;
    }
    boolean commentEnded = false;
    while (!commentEnded && position + 1 < limit) {
      if ((char) bytes[position] == '*' && (char) bytes[position + 1] == '/') {
        commentEnded = true;
        limit = position + 2;
      } else {
        position++;
      }
    }

    input.skip(limit - input.getPosition());
    return true;
  }

  /**
   * Reads a selector followed by an optional bracketed target.
   *
   * @param input Input from which the selector is to be read. The position is modified so that
   *     all skippable text up to the selector start is skipped.
   * @return The target, an empty string if the block follows the selector directly, or null if
   *     no valid selector was found.
   */
  @Nullable
  public static String parseSelectorPrefix(BoxReader input, StringBuilder stringBuilder) {
    skipIgnorable(input);
    if (input.bytesLeft() < 5) {
      // There aren't enough characters for a valid selector.
      return null;
    }
    if (!"".equals(input.readString(5))) {
      // The selector is invalid.
      return null;
    }
    int position = input.getPosition();
    String token = readNextToken(input, stringBuilder);
    if (token == null) {
      return null;
    } else if (BLOCK_START.equals(token)) {
      // We found the start of the block, so reset and return an empty target.
      input.setPosition(position);
      return "";
    }
    // A bracketed target may follow the selector.
    String cueTarget = "(".equals(token) ? readBracketedValue(input) : null;
    return ")".equals(readNextToken(input, stringBuilder)) ? cueTarget : null;
  }

  /**
   * Reads and returns the next CSS style token from the input, or null at the end of the input.
   */
  @Nullable
  public static String readNextToken(BoxReader input, StringBuilder stringBuilder) {
    skipIgnorable(input);
    if (input.bytesLeft() == 0) {
      return null;
    }
    String helper = readIdentifier(input, stringBuilder);
    return "".equals(helper) ? "" + (char) input.readUnsignedByte() : helper;
  }

  /** Helper method to read everything up to the next ')'. */
  public static String readBracketedValue(BoxReader input) {
    int position = input.getPosition();
    int limit = input.getLimit();
    boolean rightBracketFound = false;
    while (position < limit && !rightBracketFound) {
      rightBracketFound = (char) input.getData()[position++] == ')';
    }
    return input.readString(position - 1 - input.getPosition()).trim();
  }

  public final void parseSelectorTarget(WebvttCssStyle style, String token) {
    if ("".equals(token)) {
      // We don't have a target.
      return;
    }
    int voiceStartIndex = token.indexOf('[');
    if (voiceStartIndex != -1) {
      Matcher matcher = VOICE_PATTERN.matcher(token.substring(voiceStartIndex));
      if (matcher.matches()) {
        style.fa82X(Assertions.checkNotNull(matcher.group(1)));
      }
      token = token.substring(0, voiceStartIndex);
    }
    String[] nameAndClasses = ByteUtil.split(token, "\\.");
    String tagAndId = nameAndClasses[0];
    int idPrefixIndex = tagAndId.indexOf('#');
    if (idPrefixIndex != -1) {
      style.O8J(tagAndId.substring(0, idPrefixIndex));
      style.fXv2(tagAndId.substring(idPrefixIndex + 1));
    } else {
      style.O8J(tagAndId);
    }
    if (nameAndClasses.length > 1) {
      style.D70Cz(ByteUtil.copyOfRange(nameAndClasses, 1, nameAndClasses.length));
    }
  }

  /**
   * Reads and applies the next style declaration.
   *
   * @param input Input from which the style declaration is read.
   */
  public static void parseDeclaration(
      BoxReader input, WebvttCssStyle style, StringBuilder stringBuilder) {
    skipIgnorable(input);
    String property = readIdentifier(input, stringBuilder);
    if ("".equals(property)) {
      return;
    }
    if (!":".equals(readNextToken(input, stringBuilder))) {
      // Not a valid css style declaration.
      return;
    }
    skipIgnorable(input);
    String value = readPropertyValue(input, stringBuilder);
    if (value == null || "".equals(value)) {
      // Out of input.
      return;
    }

    int position = input.getPosition();
    String token = readNextToken(input, stringBuilder);
    if (!";".equals(token)) {
      if (!BLOCK_END.equals(token)) {
        // Unexpected content after declaration.
        return;
      }
      input.setPosition(position);
    }

    if (COLOR.equals(property)) {
      style.PFD(ColorParser.parse(value));
    } else if (BACKGROUND_COLOR.equals(property)) {
      style.AN6(ColorParser.parse(value));
    } else if (RUBY_POSITION.equals(property)) {
      if (OVER.equals(value)) {
        style.WdJ(1);
      } else if (UNDER.equals(value)) {
        style.WdJ(2);
      }
    } else if (TEXT_COMBINE_UPRIGHT.equals(property)) {
      boolean combineUpright = ALL.equals(value) || value.startsWith(DIGITS);
      style.DOCGr(combineUpright);
    } else if (TEXT_DECORATION.equals(property)) {
      if (UNDERLINE.equals(value)) {
        style.SFK(true);
      }
    } else if (FONT_FAMILY.equals(property)) {
      style.O2X(value);
    } else if (FONT_WEIGHT.equals(property)) {
      if (BOLD.equals(value)) {
        style.vRWq(true);
      }
    } else if (FONT_STYLE.equals(property)) {
      if (ITALIC.equals(value)) {
        style.BrqX(true);
      }
    } else if (FONT_SIZE.equals(property)) {
      parseFontSize(value, style);
    }
  }

  /**
   * Parses the property value and applies it as a font size to {@code style}. The record is
   * skipped if the value cannot be parsed.
   */
  public static void parseFontSize(String value, WebvttCssStyle style) {
    Matcher matcher = FONT_SIZE_PATTERN.matcher(com.google.common.base.CJA.SBq9(value));
    if (!matcher.matches()) {
      Log.AN6(LOG_TAG, "Invalid font-size: '" + value + "'.");
      return;
    }
    switch (Assertions.checkNotNull(matcher.group(2))) {
      case "px":
        style.RiO(1);
        break;
      case "em":
        style.RiO(2);
        break;
      case "%":
        style.RiO(3);
        break;
      default:
        throw new IllegalStateException();
    }
    style.FFxq(Float.parseFloat(Assertions.checkNotNull(matcher.group(1))));
  }

  /**
   * Reads and returns the next property value.
   */
  @Nullable
  public static String readPropertyValue(BoxReader input, StringBuilder stringBuilder) {
    StringBuilder expressionBuilder = new StringBuilder();
    boolean ended = false;
    while (!ended) {
      int position = input.getPosition();
      String token = readNextToken(input, stringBuilder);
      if (token == null) {
        return null;
      } else if (BLOCK_END.equals(token) || ";".equals(token)) {
        ended = true;
        input.setPosition(position);
      } else {
        expressionBuilder.append(token);
      }
    }
    return expressionBuilder.toString();
  }

  /**
   * Reads and returns a CSS identifier.
   */
  public static String readIdentifier(BoxReader input, StringBuilder stringBuilder) {
    stringBuilder.setLength(0);
    int position = input.getPosition();
    int limit = input.getLimit();
    boolean identifierEnded = false;
    while (position < limit && !identifierEnded) {
      char c = (char) input.getData()[position];
      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#'
          || c == '-' || c == '.' || c == '_') {
        position++;
        stringBuilder.append(c);
      } else {
        identifierEnded = true;
      }
    }
    input.skip(position - input.getPosition());
    return stringBuilder.toString();
  }

  public static char charAt(BoxReader input, int position) { return (char) input.getData()[position]; }

}
