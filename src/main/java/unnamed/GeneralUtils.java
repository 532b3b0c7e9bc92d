/*
 * Holds unrelated static helpers plus one object that implements several small interfaces. The
 * groups are: arithmetic modulo the 160-bit prime in offsetTable, text splitting and parsing,
 * timestamp decoding, stack-trace summaries, frame-size lookup, and block padding. It also detects
 * the native architecture by reading the header of a bundled .so file and falls back to device
 * build properties; results go through a DiagnosticSink. App Set ID requests are started and
 * replaced under appSetLock. Instances carry only kind, which selects the branch taken in
 * onResult.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;
import org.tukaani.xz.UnsupportedOptionsException;
import org.xml.sax.SAXException;

public class GeneralUtils implements PaddingScheme, SeedableRandom, Matcher2, ThrowingConsumer, EngineFactory, TokenSplitter, KeyDeriver<KeyTemplate, KeyBase> {
   /**
    * The shown code reads and replaces appSetIdTask and appSetIdClient only inside
    * refreshAppSetIdTask while holding appSetLock.
    */
   public static Task appSetIdTask;
   public static AppSetIdClient appSetIdClient;
   /**
    * Cumulative days before each month of a non-leap year, indexed by 1-based month, so
    * parseTimestamp never reads index 0. For March, daysBeforeMonth[3] is 31 + 28 = 59.
    */
   public static final int[] daysBeforeMonth = new int[]{0, 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
   public static final Object monitor = new Object();
   // field prime, least significant word first
   public static final int[] offsetTable = new int[]{Integer.MAX_VALUE, -1, -1, -1, -1};
   public static final int[] lengthTable = new int[]{1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1};
   public static final int[] codeTable = new int[]{-1, -1073741826, -1, -1, -1, 1, 1};
   public static final int[] channelModes = new int[]{1, 2, 3, 6};
   /**
    * syncFrameSize uses sampleRates with an index of 0 to 2, and bitrates and frameSizes with half
    * the frame size code. Those two tables must therefore keep 19 entries in matching order.
    */
   public static final int[] sampleRates = new int[]{48000, 44100, 32000};
   public static final int[] lowSampleRates = new int[]{24000, 22050, 16000};
   public static final int[] channelCounts = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
   public static final int[] bitrates = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
   public static final int[] frameSizes = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
   public static final VariantCallback callbackThree = new VariantCallback(3);
   /**
    * Shared instances with kind 8 and kind 13. Both take the default branch of onResult.
    */
   public static final GeneralUtils kindRiscv64 = new GeneralUtils(8);
   public static final VariantCallback callbackFour = new VariantCallback(4);
   public static final Object appSetLock = new Object();
   public static final VariantCallback callbackFive = new VariantCallback(5);
   public static final GeneralUtils kindThirteen = new GeneralUtils(13);
   /**
    * Only onResult reads kind; every other interface method behaves the same for all instances.
    */
   public final int kind;

   public GeneralUtils(int kind) {
      this.kind = kind;
   }

   /**
    * Clears words, then cuts text at any of the characters space, period, comma, hyphen, colon,
    * '!', '?' and double quote. Each piece is trimmed and empty pieces are dropped, so runs of
    * delimiters add nothing. For "Hi, there!" the list becomes Hi and there.
    */
   public static void splitWords(String text, ArrayList words) {
      words.clear();
      int pos = 0;
      int start = 0;
      // Skips leading delimiters, moving start and pos together so start lands on the first word
      // character.
      for(; pos < text.length() && " .,-:!?\"".indexOf(text.charAt(pos)) != -1; ++pos) {
         ++start;
      }

      for(; pos < text.length(); ++pos) {
         if(" .,-:!?\"".indexOf(text.charAt(pos)) != -1) {
            String word = text.substring(start, pos).trim();
            if(!word.isEmpty()) {
               words.add(word);
            }

            // Moves start past the delimiter. Two adjacent delimiters then give an empty
            // substring, which the isEmpty check drops.
            start = pos + 1;
         }
      }

      // Text that does not end in a delimiter leaves its last word pending; this adds it.
      if(start < pos) {
         String word = text.substring(start, pos).trim();
         if(!word.isEmpty()) {
            words.add(word);
         }
      }

   }

   /**
    * Squares x modulo the field prime. The full square is built in ten words and then folded into
    * z by reduce, and z is written only after the square is complete.
    */
   public static void squareField(int[] x, int[] z) {
      int[] product = new int[10];
      Nat160.square(x, product);
      reduce(product, z);
   }

   /**
    * Raises x to the power 2^count by squaring count times, so count 3 gives x^8. The first square
    * happens before count is checked, so a count of 0 or less still squares once.
    */
   public static void squareRepeated(int count, int[] x, int[] z) {
      int[] product = new int[10];
      Nat160.square(x, product);

      while(true) {
         reduce(product, z);
         --count;
         if(count <= 0) {
            return;
         }

         Nat160.square(z, product);
      }
   }

   public static void subtract(int[] x, int[] y, int[] z) {
      if(Nat160.sub(x, y, z) != 0) {
         // A borrow means z holds x - y + 2^160. Subtracting 2^31 + 1 (2147483649) from the low
         // word, and carrying the decrement from word 1 upward, turns that into x - y + p.
         long borrow = (z[0] & 0xffffffffL) - 2147483649L;
         z[0] = (int)borrow;
         if(borrow >> 32 != 0L) {
            Nat.decAt(5, z, 1);
         }
      }

   }

   /**
    * Returns fallback when text is null or Integer.parseInt rejects it, for example "12a", an
    * empty string, or a value outside int range.
    */
   public static int parseIntOrDefault(int fallback, String text) {
      if(text == null) {
         return fallback;
      }

      try {
         fallback = Integer.parseInt(text);
      } catch (NumberFormatException e) {
      }

      return fallback;
   }

   /**
    * Returns null for null, empty or all-blank input, and also when the result after trimming is
    * empty. The trimmed text goes through CreativeTypeHelper.cropString with 1 and 1 only when it
    * is at least two characters long and both starts and ends with a double quote.
    */
   public static String unquote(String text) {
      if(text != null && !text.isEmpty()) {
         String trimmed = text.trim();
         if(trimmed.length() >= 2 && trimmed.charAt(0) == '"' && StringTake.last(trimmed) == '"') {
            trimmed = CreativeTypeHelper.cropString(1, 1, trimmed);
         }

         if(trimmed.isEmpty()) {
            return null;
         }

         return trimmed;
      }

      return null;
   }

   /**
    * Feeds the int most significant byte first: 0x01020304 updates the digest with 01, 02, 03, 04.
    */
   public static void updateInt(int value, MessageDigest digest) {
      digest.update((byte)(value >>> 24));
      digest.update((byte)(value >>> 16));
      digest.update((byte)(value >>> 8));
      digest.update((byte)value);
   }

   /**
    * Every filter except the last must accept a non-last position, the last must accept the last
    * position, and at most three filters may change size; a fourth throws. A single filter only
    * needs isLastOk, and an empty array throws ArrayIndexOutOfBoundsException at the last-filter
    * check.
    */
   public static void validateFilterChain(XzFilterCoder[] filters) throws UnsupportedOptionsException {
      for(int pos = 0; pos < filters.length - 1; ++pos) {
         if(!filters[pos].isNonLastOk()) {
            throw new UnsupportedOptionsException("Unsupported XZ filter chain");
         }
      }

      if(!filters[filters.length - 1].isLastOk()) {
         throw new UnsupportedOptionsException("Unsupported XZ filter chain");
      }

      int sizeChanging = 0;
      for(int pos = 0; pos < filters.length; ++pos) {
         if(filters[pos].changesSize()) {
            ++sizeChanging;
         }
      }

      if(sizeChanging > 3) {
         throw new UnsupportedOptionsException("Unsupported XZ filter chain");
      }
   }

   /**
    * Retries get after each interruption until the future finishes. The finally block restores the
    * interrupt flag, so the caller sees it whether get returned or threw ExecutionException.
    */
   public static Object getUninterruptibly(Future future) throws ExecutionException {
      boolean interrupted = false;
      try {
         while(true) {
            try {
               return future.get();
            } catch (InterruptedException e) {
               interrupted = true;
            }
         }
      } finally {
         if(interrupted) {
            Thread.currentThread().interrupt();
         }
      }
   }

   /**
    * Returns 3, 5, 6, 7 or 8, named ARM7, X86, ARM64, X86_64 and RISCV64 in the report at the end,
    * or 1 when unsupported. It reads the first .so in the app's lib directory. Only when that
    * directory or any .so is missing does it fall back to device properties. Either way it reports
    * the chosen name under code 5018 before returning.
    */
   public static final int detectNativeArch(Context context, DiagnosticSink sink) {
      File libDir = new File(new File(context.getApplicationInfo().dataDir), "lib");
      int arch;
      if(!libDir.exists()) {
         sink.report(5017, 0L, null, null, "No lib/");
         arch = 1000;
      } else {
         // Flag 2 is Pattern.CASE_INSENSITIVE, so .SO also matches. Only the first file listFiles
         // returns is examined.
         File[] libraries = libDir.listFiles(new PatternFileMatcher(Pattern.compile(".*\\.so$", 2)));
         if(libraries != null && libraries.length != 0) {
            try (FileInputStream stream = new FileInputStream(libraries[0])) {
               byte[] header = new byte[20];
               // A single read that returns fewer than 20 bytes is treated as unsupported and not
               // retried.
               if(stream.read(header) != 20) {
                  arch = 1;
               } else if(header[5] == 2) {
                  reportArchInfo(header, null, sink);
                  arch = 1;
               } else {
                  // ELF e_machine field, stored little-endian
                  byte[] machineBytes = new byte[]{0, 0};
                  // Swapping bytes 18 and 19 lets the big-endian ByteBuffer read the little-endian
                  // value. With header[18] = 0xB7 and header[19] = 0, machine is 183 and arch
                  // becomes 6.
                  machineBytes[0] = header[19];
                  machineBytes[1] = header[18];
                  short machine = ByteBuffer.wrap(machineBytes).getShort();
                  if(machine == 3) {
                     arch = 5;
                  } else if(machine == 40) {
                     arch = 3;
                  } else if(machine == 62) {
                     arch = 7;
                  } else if(machine == 183) {
                     arch = 6;
                  } else if(machine == 243) {
                     arch = 8;
                  } else {
                     reportArchInfo(header, null, sink);
                     arch = 1;
                  }
               }
            } catch (IOException e) {
               reportArchInfo(null, e.toString(), sink);
               arch = 1;
            }
         } else {
            sink.report(5017, 0L, null, null, "No .so");
            arch = 1000;
         }
      }

      // 1000 only marks a missing lib directory or .so. This block always replaces it, so 1000 is
      // never returned.
      if(arch == 1000) {
         HashSet knownArchs = new HashSet<>(Arrays.asList(new String[]{"i686", "armv71"}));
         String property = System.getProperty("os.arch");
         // os.arch is kept only when it is exactly i686 or armv71 (a case-sensitive check here,
         // while the matching below ignores case). Otherwise the first SUPPORTED_ABIS entry, read
         // by reflection, is used, then CPU_ABI, then CPU_ABI2. A reflection failure is reported
         // under code 2024 and the Build fields are tried.
         if(TextUtils.isEmpty(property) || !knownArchs.contains(property)) {
            String[] abis = null;
            try {
               abis = (String[])Build.class.getField("SUPPORTED_ABIS").get(null);
            } catch (NoSuchFieldException e) {
               sink.reportException(2024, 0L, e);
            } catch (IllegalAccessException e) {
               sink.reportException(2024, 0L, e);
            }

            if(abis != null && abis.length > 0) {
               property = abis[0];
            } else {
               property = Build.CPU_ABI;
               if(property == null) {
                  property = Build.CPU_ABI2;
               }
            }
         }

         if(TextUtils.isEmpty(property)) {
            reportArchInfo(null, "Empty dev arch", sink);
            arch = 1;
         } else if(property.equalsIgnoreCase("i686") || property.equalsIgnoreCase("x86")) {
            arch = 5;
         } else if(property.equalsIgnoreCase("x86_64")) {
            arch = 7;
         } else if(property.equalsIgnoreCase("arm64-v8a")) {
            arch = 6;
         } else if(property.equalsIgnoreCase("armeabi-v7a") || property.equalsIgnoreCase("armv71")) {
            arch = 3;
         } else if(property.equalsIgnoreCase("riscv64")) {
            arch = 8;
         } else {
            reportArchInfo(null, property, sink);
            arch = 1;
         }
      }

      // Maps the code to its display name; 1 becomes UNSUPPORTED.
      sink.report(5018, 0L, null, null,
            arch != 1
            ? arch != 3 ? arch != 5 ? arch != 6 ? arch != 7 ? arch != 8 ? "null" : "RISCV64" : "X86_64" : "ARM64" : "X86" : "ARM7"
            : "UNSUPPORTED");
      return arch;
   }

   /**
    * Starts a new App Set ID request when there is none, when the previous one finished without
    * success, or when force is set and the previous one finished. A pending request is never
    * replaced, even with force. The client is built once from the first context passed and reused
    * afterwards.
    */
   public static void refreshAppSetIdTask(boolean force, Context context) {
      synchronized(appSetLock) {
         if(appSetIdClient == null) {
            appSetIdClient = AppSet.getClient(context);
         }

         Task task = appSetIdTask;
         // && binds tighter than ||, so force has effect only once the current task is complete.
         if(task == null || task.isComplete() && !appSetIdTask.isSuccessful() || force && appSetIdTask.isComplete()) {
            AppSetIdClient client = appSetIdClient;
            Checks.requireNonNull(client, "the appSetIdClient shouldn't be null");
            appSetIdTask = client.getAppSetIdInfo();
         }
      }
   }

   /**
    * Builds one semicolon-separated line: os.arch, supported_abis when reflection succeeds,
    * CPU_ABI, CPU_ABI2, then the ELF bytes and dbg text when given. It sends the line under code
    * 4007. A reflection failure only leaves out the supported_abis part.
    */
   public static final void reportArchInfo(byte[] elfHeader, String debugInfo, DiagnosticSink sink) {
      StringBuilder builder = new StringBuilder("os.arch:");
      builder.append(System.getProperty("os.arch"));
      builder.append(";");

      try {
         String[] abis = (String[])Build.class.getField("SUPPORTED_ABIS").get(null);
         if(abis != null) {
            builder.append("supported_abis:");
            builder.append(Arrays.toString(abis));
            builder.append(";");
         }
      } catch (NoSuchFieldException | IllegalAccessException e) {
      }

      builder.append("CPU_ABI:");
      builder.append(Build.CPU_ABI);
      builder.append(";CPU_ABI2:");
      builder.append(Build.CPU_ABI2);
      builder.append(";");
      if(elfHeader != null) {
         builder.append("ELF:");
         builder.append(Arrays.toString(elfHeader));
         builder.append(";");
      }

      if(debugInfo != null) {
         builder.append("dbg:");
         builder.append(debugInfo);
         builder.append(";");
      }

      sink.report(4007, 0L, null, null, builder.toString());
   }

   /**
    * Returns -1 when sampleRateIndex is outside 0 to 2, frameSizeCode is negative, or
    * frameSizeCode / 2 is 19 or more. At 44100 the odd bit adds one to the table entry and the sum
    * is doubled: code 9 gives (139 + 1) * 2 = 280. At 48000, code 8 gives bitrate 64 * 4 = 256. At
    * 32000 the same code gives 64 * 6 = 384.
    */
   public static int syncFrameSize(int sampleRateIndex, int frameSizeCode) {
      if(sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0) {
         int bitrateIndex = frameSizeCode >> 1;
         if(bitrateIndex < 19) {
            int sampleRate = sampleRates[sampleRateIndex];
            if(sampleRate == 44100) {
               int words = frameSizes[bitrateIndex] + (frameSizeCode & 1);
               return words + words;
            }

            int bitrate = bitrates[bitrateIndex];
            if(sampleRate == 32000) {
               return bitrate * 6;
            }

            return bitrate * 4;
         }
      }

      return -1;
   }

   /**
    * Takes the message first and the condition second, and calls Preconditions4.fail only when the
    * condition is false.
    */
   public static void checkArgument(String message, boolean condition) {
      if(!condition) {
         Preconditions4.fail(message);
      }

   }

   public static void checkState(boolean condition) {
      if(!condition) {
         PaddingUtils.fail();
      }

   }

   /**
    * Valid indexes run from 0 inclusive to size exclusive, so an index equal to size fails.
    */
   public static void checkElementIndex(int index, int size) {
      if(index < 0 || index >= size) {
         ConfigFunctions.throwIndexError();
      }

   }

   public static void verify(boolean condition) {
      if(!condition) {
         DispatchAdapter.fail();
      }

   }

   public static void verifyNotNull(Object value) {
      if(value == null) {
         DispatchAdapter.fail();
      }

   }

   /**
    * ':' is the character after '9', so the range covers '0' through '9'. An index at or past the
    * end gives false, and a negative index makes charAt throw.
    */
   public static boolean isDigitAt(int index, String text) {
      if(index < text.length()) {
         char c = text.charAt(index);
         if('0' <= c && c < ':') {
            return true;
         }
      }

      return false;
   }

   /**
    * An empty string returns true.
    */
   public static boolean isAllDigits(String text) {
      for(int pos = 0; pos < text.length(); ++pos) {
         char c = text.charAt(pos);
         if(c < '0' || c > '9') {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns the prefix covering the first two user-perceived characters, using BreakIterator
    * character boundaries, so a base letter with a combining mark counts as one. Null, empty, and
    * text of one or two characters come back whole.
    */
   public static String firstTwoCharacters(String text) {
      if(text != null && !text.isEmpty()) {
         BreakIterator iterator = BreakIterator.getCharacterInstance();
         iterator.setText(text);
         int boundary = iterator.first();

         // boundary starts at 0. Two next() calls move it past two characters, and DONE (-1) means
         // fewer than two were available.
         for(int count = 0; boundary != -1 && count < 2; ++count) {
            boundary = iterator.next();
         }

         if(boundary == -1) {
            return text;
         }

         text = text.substring(0, boundary);
      }

      return text;
   }

   /**
    * Multiplies x by y modulo the field prime: the ten-word product is folded into z by reduce.
    */
   public static void multiplyMod(int[] x, int[] y, int[] z) {
      int[] product = new int[10];
      Nat160.mul(x, y, product);
      reduce(product, z);
   }

   /**
    * Builds a namespace-aware DOM from the string with external general and parameter entities
    * turned off. If the parser rejects either feature, the ParserConfigurationException is
    * swallowed and parsing goes ahead with the factory's defaults.
    */
   public static final Document parseXml(String xml) throws SAXException, IOException, ParserConfigurationException {
      StringReader reader = new StringReader(xml);
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      try {
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
         // the parser does not support these features
      }

      return factory.newDocumentBuilder().parse(new InputSource(reader));
   }

   /**
    * Accumulates a base-10 value over the range from start inclusive to end exclusive. Each step
    * passes result * 10 and the offset 48 ('0') to ReportTypeHelper.charAtOffset. An empty range
    * gives 0.
    */
   public static int parseDigits(int start, int end, String text) {
      int result = 0;
      for(; start < end; ++start) {
         result = ReportTypeHelper.charAtOffset(start, text, 48, result * 10);
      }

      return result;
   }

   /**
    * Accepts either ten characters read as seconds since the epoch, or yyyyMMddHHmm with optional
    * ss and an optional [+|-]HH[:]MM offset after spaces. It returns epoch milliseconds. Lengths
    * below 10 or exactly 11, a non-digit first character, a year outside 1970 to 2100, or
    * out-of-range fields all give 0.
    */
   public static final long parseTimestamp(String value) {
      int length = value.length();
      if(length >= 10) {
         int offsetMinutes = 0;
         if(Character.isDigit(value.charAt(0))) {
            // Exactly ten characters are parsed as a long and multiplied by 1000. A
            // NumberFormatException is recorded through AnalyticsTrackers and gives 0.
            if(length == 10) {
               long seconds;
               try {
                  seconds = Long.parseLong(value);
               } catch (NumberFormatException e) {
                  AnalyticsTrackers.recordException(e);
                  return 0L;
               }

               return seconds * 1000L;
            }

            // pos marks where offset parsing starts: 12, or 14 once two seconds digits are
            // consumed.
            int pos = 12;
            if(length >= 12) {
               int year = parseDigits(0, 4, value);
               int month = parseDigits(4, 6, value);
               int day = parseDigits(6, 8, value);
               int hour = parseDigits(8, 10, value);
               int minute = parseDigits(10, 12, value);
               int second;
               if(length >= 14 && isDigitAt(12, value) && isDigitAt(13, value)) {
                  second = parseDigits(12, 14, value);
                  pos = 14;
               } else {
                  second = 0;
               }

               if(year >= 1970 && year <= 2100) {
                  int sign = 1;
                  // The month check keeps the daysBeforeMonth index in range. Hour, minute and
                  // second get only upper-bound checks.
                  if(1 <= month && month < 13 && 1 <= day && day < 32 && hour <= 23 && minute <= 59 && second <= 59) {
                     int end = value.length();
                     while(pos < end && value.charAt(pos) == ' ') {
                        ++pos;
                     }

                     if(pos < end) {
                        char c = value.charAt(pos);
                        if(c == '+') {
                           ++pos;
                        } else if(c == '-') {
                           ++pos;
                           sign = -1;
                        }

                        // The sign character is optional, two hour digits are required, a colon
                        // after them is skipped, and minutes default to 0. So +0530 and +05:30
                        // both give 330 minutes, and -0100 gives -60.
                        if(isDigitAt(pos, value) && isDigitAt(pos + 1, value)) {
                           int minutesStart = pos + 2;
                           int offsetHours = parseDigits(pos, minutesStart, value);
                           if(minutesStart < end && value.charAt(minutesStart) == ':') {
                              minutesStart = pos + 3;
                           }

                           int minutesEnd = minutesStart + 2;
                           offsetMinutes = (offsetHours * 60 + (minutesEnd <= end && isDigitAt(minutesStart, value) ? parseDigits(minutesStart, minutesEnd, value) : 0)) * sign;
                        } else {
                           offsetMinutes = 0;
                        }
                     }

                     long yearsSinceEpoch = year - 1970L;
                     int previousYear = year - 1;
                     // Leap days up to the previous year follow the Gregorian rules, minus 477,
                     // which is what the formula yields for 1969, so year 1970 adds nothing. The
                     // day count includes the day itself, so one is subtracted unless the year is
                     // leap and the month is past February. For year 1970, month 1, day 2 at
                     // 00:00: days = 2 - 1 = 1, giving 86,400,000 ms, and an offset of +0100
                     // subtracts 3,600,000.
                     int leapDays = previousYear / 4 - previousYear / 100;
                     long days = yearsSinceEpoch * 365L + (previousYear / 400 + leapDays - 477L) + daysBeforeMonth[month] + day;
                     return second * 1000L + (minute * 60000L + (hour * 3600000L
                           + (month <= 2 || year % 4 != 0 || year % 100 == 0 && year % 400 != 0 ? days - 1L : days) * 86400000L))
                           - offsetMinutes * 60000L;
                  }
               }
            }
         }
      }

      return 0L;
   }

   /**
    * Walks the cause chain, printing each cause with a one-line stack summary. visited turns a
    * cycle into a single CIRCULAR REFERENCE line instead of endless recursion, and recursion depth
    * equals the chain length.
    */
   public static final void printCauses(PrintWriter writer, Set prefixes, Throwable cause, Set visited) {
      if(cause != null) {
         if(visited.contains(cause)) {
            writer.println("\t[CIRCULAR REFERENCE:" + cause + "]");
            return;
         }

         visited.add(cause);
         writer.println("Caused by: " + cause);
         printStackSummary(writer, prefixes, cause.getStackTrace());
         printCauses(writer, prefixes, cause.getCause(), visited);
      }
   }

   /**
    * Prints one frame per trace: the first frame whose class starts with a prefix
    * (case-sensitive), or frame 0 when none does. For ten frames with a match at index 3 it prints
    * "3 more ... at <frame 3> ... 6 more". A lone frame prints with a tab and no suffix.
    */
   public static final void printStackSummary(PrintWriter writer, Set prefixes, StackTraceElement[] elements) {
      if(elements.length == 0) {
         return;
      }

      // first frame whose class name matches one of the prefixes
      int found = -1;
      search:
      for(int pos = 0; pos < elements.length; ++pos) {
         for(Object prefix : prefixes) {
            if(kotlin.text.StringsKt.startsWith(elements[pos].getClassName(), (String)prefix, false)) {
               found = pos;
               break search;
            }
         }
      }

      int start = 0;
      if(found >= 0) {
         start = found;
      }

      writer.print(start > 0 ? start + " more ... " : "\t");
      writer.print("at " + elements[start]);
      int remaining = elements.length - 1 - start;
      if(remaining > 0) {
         writer.println(" ... " + remaining + " more");
         return;
      }

      writer.println();
   }

   /**
    * Folds the 320-bit product back to 160 bits using 2^160 ≡ 2^31 + 1 (mod p), where p is the
    * prime in offsetTable. Each high word is added once plus once shifted left by 31, with carries
    * rippling upward; whatever overflows word 4 is left for finalReduce.
    */
   public static void reduce(int[] product, int[] z) {
      long high0 = product[5] & 0xffffffffL;
      long high1 = product[6] & 0xffffffffL;
      long high2 = product[7] & 0xffffffffL;
      long high3 = product[8] & 0xffffffffL;
      long high4 = product[9] & 0xffffffffL;
      // Each high word is multiplied by 2^31 + 1 through the add-plus-shift. The >>> shift reads
      // the sum as unsigned, so a total above Long.MAX_VALUE still yields the correct carry.
      long carry = (product[0] & 0xffffffffL) + high0 + (high0 << 31);
      z[0] = (int)carry;
      carry = (product[1] & 0xffffffffL) + high1 + (high1 << 31) + (carry >>> 32);
      z[1] = (int)carry;
      carry = (product[2] & 0xffffffffL) + high2 + (high2 << 31) + (carry >>> 32);
      z[2] = (int)carry;
      carry = (product[3] & 0xffffffffL) + high3 + (high3 << 31) + (carry >>> 32);
      z[3] = (int)carry;
      carry = (0xffffffffL & product[4]) + high4 + (high4 << 31) + (carry >>> 32);
      z[4] = (int)carry;
      finalReduce((int)(carry >>> 32), z);
   }

   /**
    * First adds overflow * (2^31 + 1) back into the low words. If that carries out of word 4, the
    * dropped 2^160 is replaced by adding 2^31 + 1 once more. -2147483647 is 2^31 + 1 read as an
    * unsigned word. Finally, a value at or above p, which needs z[4] all ones, wraps when 2^31 + 1
    * is added, which equals subtracting p and leaves z below p.
    */
   public static void finalReduce(int overflow, int[] z) {
      if(overflow != 0) {
         long carry = (overflow & 0xffffffffL) * 2147483649L + (z[0] & 0xffffffffL);
         z[0] = (int)carry;
         long carry1 = (carry >>> 32) + (0xffffffffL & z[1]);
         z[1] = (int)carry1;
         if((carry1 >>> 32 != 0L ? Nat.incAt(5, z, 2) : 0) != 0) {
            Nat.addWordTo(5, -2147483647, z);
            return;
         }
      }

      if(z[4] != -1 || !Nat160.gte(z, offsetTable)) {
         return;
      }

      Nat.addWordTo(5, -2147483647, z);
   }

   /**
    * Multiplies by one constant, rotates left 15 bits, then multiplies by a second constant.
    * Casting the long product to int equals wrapping 32-bit multiplication, and 0 maps to 0.
    */
   public static int scrambleHash(int value) {
      return Integer.rotateLeft((int)((long)value * -862048943L), 15) * 461845907;
   }

   /**
    * null hashes like 0, so the result is 0.
    */
   public static int hashOf(Object value) {
      int hash;
      if(value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return scrambleHash(hash);
   }

   /**
    * Clears parts and splits out bracketed groups. The text left after removing them goes first,
    * followed by each group's contents in order of appearance. "Title (A) [B]" gives Title, A, B.
    * Text without a matched pair of either kind becomes one trimmed part.
    */
   public static void splitBrackets(String text, ArrayList parts) {
      parts.clear();
      boolean hasParens = text.indexOf('(') != -1 && text.indexOf(')') != -1;
      boolean hasBrackets = text.indexOf('[') != -1 && text.indexOf(']') != -1;
      if(!hasParens && !hasBrackets) {
         parts.add(text.trim());
         return;
      }

      int openParens = 0;
      int openBrackets = 0;
      for(int pos = 0; pos < text.length(); ++pos) {
         char c = text.charAt(pos);
         if(c == '(') {
            ++openParens;
         }

         if(c == '[') {
            ++openBrackets;
         }
      }

      // Extraction runs only with at most one '(' and at most one '['. With more of either, the
      // whole trimmed text becomes one part.
      if(openParens <= 1 && openBrackets <= 1) {
         while(true) {
            int open = text.indexOf('(');
            int openBracket = text.indexOf('[');
            if(open == -1) {
               open = openBracket;
            } else if(openBracket != -1) {
               open = Math.min(open, openBracket);
            }

            int contentStart = open + 1;
            int depth = 0;
            int close = contentStart;
            // Either ')' or ']' closes either opener: the scan stops at the first closer that
            // takes depth below zero. When no opener is left, open is -1 and the scan starts at 0.
            while(close < text.length()) {
               char c = text.charAt(close);
               if(c == '(' || c == '[') {
                  ++depth;
               } else if((c == ')' || c == ']') && --depth < 0) {
                  break;
               }

               ++close;
            }

            if(close >= text.length()) {
               close = -1;
            }

            // With no opener or no closer left, the remaining text goes to index 0 and the loop
            // ends.
            if(open == -1 || close == -1 || open >= close) {
               parts.add(0, text.trim());
               return;
            }

            parts.add(text.substring(contentStart, close));
            // Text before the group keeps its spacing and text after it is trimmed, so "Song
            // (Live) Remix" becomes "Song Remix".
            text = text.substring(0, open) + text.substring(close + 1).trim();
         }
      }

      parts.add(text.trim());
   }

   @Override
   public void onResult(Object target) {
      // Kinds 23, 24 and 25 call notifyStarted, handle and onStart; any other kind calls
      // handleDefault. A target of a different type throws ClassCastException.
      switch(this.kind) {
      case 23:
         ((StartTarget)target).notifyStarted();
         return;
      case 24:
         ((ActionTarget)target).handle();
         return;
      case 25:
         ((StartListeners.Listener)target).onStart();
         return;
      default:
         ((ActionTarget)target).handleDefault();
      }

   }

   @Override
   public int addPadding(int offset, byte[] block) {
      // Writes the pad length into every byte from offset to the end and returns it. A 16-byte
      // block with offset 13 gets three bytes of 3 and returns 3; an offset equal to the length
      // writes nothing and returns 0.
      byte padValue = (byte)(block.length - offset);

      while(offset < block.length) {
         block[offset] = padValue;
         ++offset;
      }

      return padValue;
   }

   @Override
   public boolean matches(Format2 format) {
      // Matches no format. getRank returns 1 and resolve always throws, so this factory role
      // supports no formats.
      return false;
   }

   @Override
   public Iterator split(Splitter splitter, CharSequence sequence) {
      // The splitter argument is ignored; SplitTokenIterator gets only the sequence.
      return new SplitTokenIterator(sequence);
   }

   @Override
   public int padCount(byte[] block) throws PaddingException {
      byte padValue = block[block.length - 1];
      int count = padValue & 255;
      int padStart = block.length - count;
      int failed = (count - 1 | padStart) >> 31;

      // constant-time check of every padding byte
      for(int pos = 0; pos < block.length; ++pos) {
         failed |= (block[pos] ^ padValue) & ~(pos - padStart >> 31);
      }

      if(failed != 0) {
         throw new PaddingException("pad block corrupted");
      }

      return count;
   }

   @Override
   public int getRank(Format2 format) {
      return 1;
   }

   @Override
   public Object getEngine(String algorithm, Provider provider) throws GeneralSecurityException {
      // A null provider uses the default provider lookup. NoSuchAlgorithmException propagates to
      // the caller.
      if(provider == null) {
         return KeyFactory.getInstance(algorithm);
      }

      return KeyFactory.getInstance(algorithm, provider);
   }

   @Override
   public ByteChunkCallback resolve(Format2 format) {
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   @Override
   public KeyBase parseKey(KeyTemplate key) {
      // Accepts only the KmsEnvelopeAeadKey type URL and parses the payload with
      // ConfigRegistry.EMPTY. A nonzero getValue is rejected; otherwise the key is built from the
      // settings, output prefix type and idRequirement. The catch-all rethrows every Throwable
      // through sneakyThrow, which lets GeneralSecurityException escape though the method declares
      // no checked exceptions.
      try {
         if(key.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            try {
               ByteMessage value = key.value;
               ConfigRegistry defaultRegistry = ConfigRegistry.getDefault();
               SchemaCache runtime = SchemaCache.DEFAULT;
               KmsEnvelopeAeadKey message = KmsEnvelopeAeadKey.parseFrom(value, ConfigRegistry.EMPTY);
               if(message.getValue() != 0) {
                  throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got "
                        .concat(String.valueOf(message)));
               }

               return TinkKey.create(KmsEnvelopeAeadParams.create(message.getSettings(), key.outputPrefixType), key.idRequirement);
            } catch (InvalidProtocolBufferException e) {
               throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
            }
         }

         // Reports the wrong type URL and returns null if Preconditions4.fail returns.
         Preconditions4.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Seeding is a no-op; the supplied SecureRandom is ignored.
    */
   @Override
   public void seed(SecureRandom random) throws IllegalArgumentException {
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so thrown leaves unchanged. The RuntimeException return type lets
      // callers write throw sneakyThrow(e), so the compiler sees the statement end there.
      throw (T)thrown;
   }
}
