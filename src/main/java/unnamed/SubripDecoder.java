/*
 * Decodes SubRip subtitle bytes into a SubripSubtitle of cues and times. decode walks blocks made
 * of an index line, a timing line and text lines up to a blank line. Each valid block adds its
 * start and end time in microseconds plus two cues, the text cue and Cue.EMPTY, so the cue and
 * time lists stay the same length. Brace style tags are stripped from the text into styleTags, and
 * buildCue positions the cue from the first numpad alignment tag among them. textBuilder and
 * styleTags are per-instance buffers that are reset for each block.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubripDecoder extends SimpleSubtitleDecoder {
   /**
    * Matches one numpad alignment tag, {\an1} through {\an9}.
    */
   public static final String ALIGNMENT_TAG_REGEX = "\\{\\\\an[1-9]\\}";
   public static final String ALIGN_BOTTOM_CENTER_TAG = "{\\an2}";
   public static final String ALIGN_BOTTOM_LEFT_TAG = "{\\an1}";
   public static final String ALIGN_BOTTOM_RIGHT_TAG = "{\\an3}";
   public static final String ALIGN_MIDDLE_CENTER_TAG = "{\\an5}";
   public static final String ALIGN_MIDDLE_LEFT_TAG = "{\\an4}";
   public static final String ALIGN_MIDDLE_LEFT_TAG_2 = "{\\an7}";
   public static final String ALIGN_MIDDLE_RIGHT_TAG = "{\\an6}";
   public static final String ALIGN_TOP_CENTER_TAG = "{\\an8}";
   public static final String ALIGN_TOP_RIGHT_TAG = "{\\an9}";
   /**
    * Line fractions that getLineFraction returns for anchor types 2, 1 and 0 respectively.
    */
   public static final float LINE_FRACTION_BOTTOM = 0.92F;
   public static final float LINE_FRACTION_MIDDLE = 0.5F;
   public static final float LINE_FRACTION_TOP = 0.08F;
   public static final String TAG = "SubripDecoder";
   public static final String TIMING_PATTERN_STRING = "(?:(\\d+):)?(\\d+):(\\d+)(?:,(\\d+))?";
   public static final Pattern STYLE_TAG_PATTERN = Pattern.compile("\\{\\\\.*?\\}");
   /**
    * Matches a whole timing line: group 1 is the start timestamp with its parts in groups 2 to 5,
    * and group 6 is the end with its parts in groups 7 to 10, hence the offsets 1 and 6 passed to
    * parseTimestampUs.
    */
   public static final Pattern TIMING_PATTERN = Pattern.compile("\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:,(\\d+))?)\\s*-->\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:,(\\d+))?)\\s*");
   public final ArrayList<String> styleTags;
   public final StringBuilder textBuilder = new StringBuilder();

   public SubripDecoder() {
      super("SubripDecoder");
      this.styleTags = new ArrayList();
   }

   public final Cue buildCue(Spanned text, @Nullable String alignmentTag) {
      Cue.Builder builder = new Cue.Builder().setText(text);
      // Without an alignment tag the cue keeps the builder's default positioning.
      if (alignmentTag == null) {
         return builder.build();
      }
      // Group the numpad-style alignment tags by column: left, right, center.
      int columnIndex;
      switch (alignmentTag) {
      case "{\\an1}":
         columnIndex = 0;
         break;
      case "{\\an2}":
         columnIndex = 6;
         break;
      case "{\\an3}":
         columnIndex = 3;
         break;
      case "{\\an4}":
         columnIndex = 1;
         break;
      case "{\\an5}":
         columnIndex = 7;
         break;
      case "{\\an6}":
         columnIndex = 4;
         break;
      case "{\\an7}":
         columnIndex = 2;
         break;
      case "{\\an8}":
         columnIndex = 8;
         break;
      case "{\\an9}":
         columnIndex = 5;
         break;
      default:
         columnIndex = -1;
      }

      // Indices 0 to 2 ({\an1}, {\an4}, {\an7}) give anchor 0, indices 3 to 5 ({\an3}, {\an6},
      // {\an9}) give 2, and all others give 1; e.g. {\an6} maps to 4 and so to 2.
      int horizontalAnchor;
      switch(columnIndex) {
      case 0:
      case 1:
      case 2:
         horizontalAnchor = 0;
         break;
      case 3:
      case 4:
      case 5:
         horizontalAnchor = 2;
         break;
      default:
         horizontalAnchor = 1;
      }

      builder.D70Cz(horizontalAnchor);
      // Group the numpad-style alignment tags by row: bottom, top, middle.
      int rowIndex;
      switch (alignmentTag) {
      case "{\\an1}":
         rowIndex = 0;
         break;
      case "{\\an2}":
         rowIndex = 1;
         break;
      case "{\\an3}":
         rowIndex = 2;
         break;
      case "{\\an4}":
         rowIndex = 6;
         break;
      case "{\\an5}":
         rowIndex = 7;
         break;
      case "{\\an6}":
         rowIndex = 8;
         break;
      case "{\\an7}":
         rowIndex = 3;
         break;
      case "{\\an8}":
         rowIndex = 4;
         break;
      case "{\\an9}":
         rowIndex = 5;
         break;
      default:
         rowIndex = -1;
      }

      // Indices 0 to 2 ({\an1} to {\an3}) give 2, indices 3 to 5 ({\an7} to {\an9}) give 0, and
      // all others give 1; e.g. {\an8} maps to 4 and so to 0, which getLineFraction turns into
      // 0.08.
      int verticalAnchor;
      switch(rowIndex) {
      case 0:
      case 1:
      case 2:
         verticalAnchor = 2;
         break;
      case 3:
      case 4:
      case 5:
         verticalAnchor = 0;
         break;
      default:
         verticalAnchor = 1;
      }

      builder.BrqX(verticalAnchor);
      // getLineFraction throws IllegalArgumentException for any builder value outside 0, 1 and 2.
      return builder.WdJ(getLineFraction(builder.Z3Pgd())).RiO(getLineFraction(builder.rgk()), 0).build();
   }

   public final Charset getCharset(ByteReader reader) {
      Charset charset = reader.detectCharset();
      // Uses the detected charset, or Charsets.FKavd when detection yields null.
      return charset == null ? com.google.common.base.Charsets.FKavd : charset;
   }

   public static float getLineFraction(int anchorType) {
      if (anchorType != 0) {
         if (anchorType != 1) {
            if (anchorType == 2) {
               return 0.92F;
            } else {
               throw new IllegalArgumentException();
            }
         } else {
            return 0.5F;
         }
      } else {
         return 0.08F;
      }
   }

   // Groups from groupOffset: optional hours, minutes, seconds, optional milliseconds.
   public static long parseTimestampUs(Matcher matcher, int groupOffset) {
      // A missing hours group contributes 0.
      String hours = matcher.group(groupOffset + 1);
      long timestampMs;
      if (hours != null) {
         timestampMs = Long.parseLong(hours) * 60L * 60L * 1000L;
      } else {
         timestampMs = 0L;
      }

      long minutes = Long.parseLong(Assertions.checkNotNull(matcher.group(groupOffset + 2)));
      long seconds = Long.parseLong(Assertions.checkNotNull(matcher.group(groupOffset + 3)));
      String millis = matcher.group(groupOffset + 4);
      // E.g. 01:02:03,004 gives 3600000 + 120000 + 3000 + 4 = 3723004 ms, returned as 3723004000
      // us; the millisecond digits are read as a plain number, so ,5 adds 5 ms.
      long withoutMillis = timestampMs + minutes * 60L * 1000L + seconds * 1000L;
      timestampMs = withoutMillis;
      if (millis != null) {
         timestampMs = withoutMillis + Long.parseLong(millis);
      }

      return timestampMs * 1000L;
   }

   public final String stripStyleTags(String line, ArrayList<String> tags) {
      // Trimming first keeps the matcher offsets aligned with the builder, since both start from
      // the same string.
      line = line.trim();
      StringBuilder builder = new StringBuilder(line);
      Matcher matcher = STYLE_TAG_PATTERN.matcher(line);

      // Offsets in the builder shift left by the length of every tag already removed.
      for(int removedLength = 0; matcher.find(); ) {
         String tag = matcher.group();
         tags.add(tag);
         // E.g. in {\an8}Hi{\i1}, the second tag matches at 8 but sits at 2 once the 6-character
         // first tag is gone.
         int start = matcher.start() - removedLength;
         int length = tag.length();
         builder.replace(start, start + length, "");
         removedLength += length;
      }

      return builder.toString();
   }

   @Override
   public Subtitle decode(byte[] bytes, int length, boolean reset) {
      ArrayList<Cue> cues = new ArrayList<>();
      LongList cueTimesUs = new LongList();
      ByteReader reader = new ByteReader(bytes, length);
      Charset charset = this.getCharset(reader);

      while(true) {
         String indexLine = reader.readLine(charset);
         if (indexLine == null) {
            break;
         }
         // Blank lines between blocks are skipped.
         if (indexLine.length() == 0) {
            continue;
         }

         try {
            // A non-numeric index is logged and skipped, and the next line is then tried as an
            // index.
            Integer.parseInt(indexLine);
         } catch (NumberFormatException e) {
            Log.AN6("SubripDecoder", "Skipping invalid index: " + indexLine);
            continue;
         }

         String timingLine = reader.readLine(charset);
         // Input ending right after an index stops decoding but keeps the cues already built.
         if (timingLine == null) {
            Log.AN6("SubripDecoder", "Unexpected end");
            break;
         }

         Matcher matcher = TIMING_PATTERN.matcher(timingLine);
         if (matcher.matches()) {
            cueTimesUs.add(parseTimestampUs(matcher, 1));
            cueTimesUs.add(parseTimestampUs(matcher, 6));
            // Clears the buffers shared with the previous block before collecting this block's
            // text.
            this.textBuilder.setLength(0);
            this.styleTags.clear();

            // Text lines run until the next empty line.
            for(String textLine = reader.readLine(charset); !TextUtils.isEmpty(textLine); textLine = reader.readLine(charset)) {
               if (this.textBuilder.length() > 0) {
                  this.textBuilder.append("<br>");
               }

               this.textBuilder.append(this.stripStyleTags(textLine, this.styleTags));
            }

            // Html.fromHtml turns the <br> joins into line breaks and applies any inline HTML left
            // after stripping.
            Spanned text = Html.fromHtml(this.textBuilder.toString());
            String alignmentTag = null;

            // The first alignment tag of the cue wins.
            for(int i = 0; i < this.styleTags.size(); i++) {
               String tag = this.styleTags.get(i);
               if (tag.matches("\\{\\\\an[1-9]\\}")) {
                  alignmentTag = tag;
                  break;
               }
            }

            cues.add(this.buildCue(text, alignmentTag));
            // Added with each text cue so the cue list grows by two per block, as the time list
            // does.
            cues.add(Cue.EMPTY);
            continue;
         }

         // On a bad timing line the block's text lines stay unread; the loop then reads them as
         // index candidates, skipping each unless it is numeric.
         Log.AN6("SubripDecoder", "Skipping invalid timing: " + timingLine);
      }

      Cue[] cueArray = cues.toArray(new Cue[0]);
      // Times stay in file order; nothing here sorts them.
      return new SubripSubtitle(cueArray, cueTimesUs.toArray());
   }
}
