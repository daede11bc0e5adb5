/*
 * Supplies static default implementations for the members of setErrorTextColor, which also extends
 * setMaxHighlightDistance.RemoteActionCompatParcelizer. Nearly every helper in the nested class
 * write takes the interface instance and casts it down to setMaxHighlightDistance.read, and some
 * cast it further to setStartIconOnClickListener.write, so an argument of the wrong type fails
 * with ClassCastException before anything is returned. Most helpers then return null; the rest
 * return fixed values: Boolean.TRUE, the Integer 20000, two Double constants, a string literal, an
 * empty string, or a string built by decodeChars. The static counters lastIndex and stateIndex are
 * shared by all helpers and advanced on each call. Their parity picks between two branches, but
 * whichever branch completes, the returned value is the same. The counters pendingIndex and
 * nextIndex are used only inside decodeChars.
 */
package o;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Any implementation is also a setMaxHighlightDistance.RemoteActionCompatParcelizer, so the
 * helpers in write can cast to that type without a check. They then narrow to
 * setMaxHighlightDistance.read, which the implementing class must also be.
 */
public interface setErrorTextColor extends setMaxHighlightDistance.RemoteActionCompatParcelizer {

    /* Default implementations of the interface members. */
    final class write {
        /**
         * Counter for decodeChars, stored at the end of each decode as (nextIndex + 81) % 128 and
         * read at each step of the second decode pass; it starts at 0.
         */
        private static int pendingIndex;
        /**
         * Counter for decodeChars, set from pendingIndex plus a constant, modulo 128; it starts at
         * 1.
         */
        private static int nextIndex;
        /**
         * One of the two call counters. Each assignment is a non-negative sum modulo 128, so it
         * stays in 0..127 and adding a constant up to 125 never overflows an int; it starts at 0.
         */
        private static int lastIndex;
        /**
         * Mixed into each decoded value in decodeChars together with a fixed constant, so changing
         * it changes every string that decodeChars produces.
         */
        private static long seed;
        /**
         * The second call counter. Helpers read one of the two counters, add a constant, and store
         * the remainder modulo 128 in the other, or sometimes back into the same one.
         */
        private static int stateIndex;

        static {
            // Assigned before any helper can run, so decodeChars sees this value on its first use.
            seed = 1868593977325362375L;
            // Starts at 1, so the first decode step computes nextIndex from pendingIndex (0)
            // rather than from this value.
            nextIndex = 1;
            // Starts at 1, so on a first call helpers that read stateIndex add their constant to
            // 1, while helpers that read lastIndex add it to 0.
            stateIndex = 1;
        }

        /**
         * Sets lastIndex from stateIndex + 73 and branches on its parity. Both branches cast the
         * argument to setMaxHighlightDistance.read, so a non-matching argument throws
         * ClassCastException. The method then sets lastIndex to stateIndex + 1 and returns null.
         * On a first call, with stateIndex 1, the sum is 74, which is even, so the else branch
         * runs; lastIndex ends at 2.
         */
        public static Boolean IconCompatParcelizer(setErrorTextColor color) {
            int i = stateIndex + 73;
            lastIndex = i % 128;
            // The ternary maps the parity to one of two marker numbers, and the comparison turns
            // it back into a yes or no. Here, only an odd sum makes the first branch run.
            if ((i % 2 != 0 ? 30 : 13) != 13) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            // stateIndex was not changed above, so this sum starts from the same base as the first
            // one.
            int i1 = stateIndex + 1;
            lastIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Sets lastIndex to (stateIndex + 5) % 128. An even sum casts the argument and returns
         * null straight away. An odd sum falls through to a second cast below. On a first call the
         * sum is 6, which is even, so the method returns at the early return.
         */
        public static Boolean MediaBrowserCompat$CustomActionResultReceiver(setErrorTextColor color) {
            try {
                int i = stateIndex + 5;
                lastIndex = i % 128;
                // The marker 27 is chosen only for an even sum, so this test is true exactly when
                // stateIndex + 5 is even.
                if ((i % 2 != 0 ? 81 : 27) == 27) {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    return null;
                }
            } catch (Exception e) {
                throw e;
            }
            // Reached only for an odd sum; the cast is repeated here, so a wrong argument type is
            // reported on this path too.
            try {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 103, casts the argument, then sets lastIndex from the
         * new stateIndex + 33. An even second sum returns null. On a first call stateIndex becomes
         * 103, and 103 + 33 = 136 gives lastIndex 8, which is even, so it returns at the first
         * return.
         */
        public static Boolean MediaBrowserCompat$ItemReceiver(setErrorTextColor color) {
            try {
                int i = lastIndex + 103;
                stateIndex = i % 128;
                int i1 = i % 2;
                int current;
                Exception e;
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    // stateIndex is read again after the cast, so the second sum uses the value
                    // just stored above, not the one at entry.
                    current = stateIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = current + 33;
                int i3 = i2 % 128;
                try {
                    lastIndex = i3;
                    // The ternary yields 0 for an even sum, so an even sum takes the early null
                    // return.
                    if ((i2 % 2 != 0 ? 1 : 0) == 0) {
                        return null;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 107, casts the argument, then sets lastIndex from
         * stateIndex + 9 and returns null for an even sum. On a first call stateIndex becomes 107
         * and lastIndex 116, which is even, so it returns at the first null.
         */
        public static Boolean MediaBrowserCompat$MediaItem(setErrorTextColor color) {
            try {
                int i = lastIndex + 107;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = stateIndex + 9;
            lastIndex = i % 128;
            // The ternary gives 0 for an even sum, and 0 != 1 holds, so even sums return here.
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int i1 = 38 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 33, casts the argument in two steps (first to the
         * parent interface type, then to setMaxHighlightDistance.read), then sets lastIndex from
         * stateIndex + 19 and returns null whatever the parity. On a first call the counters end
         * at stateIndex 33 and lastIndex 52.
         */
        public static Boolean MediaBrowserCompat$MediaItem$1(setErrorTextColor color) {
            try {
                int i = lastIndex + 33;
                stateIndex = i % 128;
                int i1 = i % 2;
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                try {
                    // This first cast cannot fail for a setErrorTextColor argument, since the
                    // interface extends this type; the narrowing cast is the one that can throw.
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                int current;
                Exception e;
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                    // The second counter sum uses the stateIndex just written, so the two updates
                    // are chained.
                    current = stateIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = current + 19;
                int i3 = i2 % 128;
                try {
                    lastIndex = i3;
                    int i4 = i2 % 2;
                    return null;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 111, casts the argument on either branch, and returns
         * null. On a first call the sum is 111, which is odd; the marker is 30, so the else branch
         * runs.
         */
        public static Boolean MediaBrowserCompat$SearchResultReceiver(setErrorTextColor color) {
            int i = lastIndex + 111;
            stateIndex = i % 128;
            // The marker 87 is chosen only for an even sum, so the first branch runs on even sums.
            if ((i % 2 == 0 ? 87 : 30) != 30) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i1 = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            return null;
        }

        /**
         * Returns a null Integer rather than a Boolean. It sets stateIndex twice from lastIndex,
         * first + 53 and then + 89. lastIndex is not changed in between, so the second store
         * replaces the first. On a first call stateIndex ends at 89, which is odd, giving the
         * marker 69, so the final null return runs.
         */
        public static Integer MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(setErrorTextColor color) {
            try {
                int i = lastIndex + 53;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            // The cast comes after the first counter update, so a ClassCastException leaves
            // stateIndex already advanced.
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = lastIndex + 89;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 52 : 69) != 69) {
                try {
                    ((Object) null).hashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 87 and uses the labelled blocks to pick the cast path,
         * then sets lastIndex from stateIndex + 85; an even sum returns null. On a first call the
         * sum 87 is odd (marker 65), so the cast at the break to l2 runs and continues below the
         * inner block. Then 87 + 85 = 172 gives lastIndex 44, which is even, so the method returns
         * at the first null.
         */
        public static Boolean MediaDescriptionCompat(setErrorTextColor color) {
            try {
                int i;
                Exception e;
                try {
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 87;
                int i2 = i1 % 128;
                try {
                    stateIndex = i2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i3 = i1 % 2 == 0 ? 79 : 65;
                // break l2 leaves the inner block and runs the cast just after it; break l1 skips
                // that cast and goes straight to the second counter update.
                l1: {
                    setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                    l2: {
                        try {
                            // The marker 79 stands for an even sum, so only odd sums take this
                            // path.
                            if (i3 != 79) {
                                parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                                break l2;
                            }
                            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            break l1;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    // Odd sums reach this cast through break l2, so each path casts the argument
                    // exactly once before the second update.
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                }
                int i4 = stateIndex + 85;
                lastIndex = i4 % 128;
                // The marker 24 means an even sum, and 24 != 28, so even sums return null here.
                if ((i4 % 2 != 0 ? 28 : 24) != 28) {
                    return null;
                }
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 113, casts on either branch, then overwrites stateIndex
         * with lastIndex + 65 and returns null. On a first call the first sum 113 is odd, so the
         * else branch runs, and stateIndex ends at 65.
         */
        public static Boolean MediaDescriptionCompat$1(setErrorTextColor color) {
            int i = lastIndex + 113;
            stateIndex = i % 128;
            // The ternary yields 0 for an even sum, so the first branch runs only on even sums.
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i1 = 72 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            int i1 = lastIndex + 65;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 109, casts the argument, then sets stateIndex from the
         * new lastIndex + 117 and returns null. On a first call lastIndex becomes 110, and (110 +
         * 117) % 128 = 99 becomes stateIndex.
         */
        public static Boolean MediaMetadataCompat(setErrorTextColor color) {
            try {
                try {
                    int i = stateIndex + 109;
                    lastIndex = i % 128;
                    int i1 = i % 2;
                } catch (Exception e) {
                    throw e;
                }
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                int i;
                Exception e;
                try {
                    // lastIndex is reread here, so the value written by the first update feeds the
                    // second.
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 117;
                int i2 = i1 % 128;
                try {
                    stateIndex = i2;
                    int i3 = i1 % 2;
                    return null;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 25, casts in two steps, then overwrites stateIndex with
         * lastIndex + 107; an odd second sum returns null. On a first call the sum 107 is odd, so
         * it returns at the first null.
         */
        public static Boolean MediaMetadataCompat$1(setErrorTextColor color) {
            try {
                int i = lastIndex + 25;
                stateIndex = i % 128;
                int i1 = i % 2;
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                Exception e;
                try {
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                } catch (Exception e1) {
                    throw e1;
                }
                int i2;
                try {
                    i2 = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i3 = i2 + 107;
                int i4 = i3 % 128;
                try {
                    stateIndex = i4;
                    // The ternary gives 1 for an odd sum, so odd sums return here.
                    if ((i3 % 2 == 0 ? 0 : 1) == 1) {
                        return null;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i5 = 45 / 0;
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets lastIndex from stateIndex + 89, casts, then sets stateIndex from lastIndex + 111
         * and returns null. On a first call lastIndex becomes 90, and (90 + 111) % 128 = 73
         * becomes stateIndex.
         */
        public static Boolean MediaSessionCompat$QueueItem(setErrorTextColor color) {
            int i = stateIndex + 89;
            lastIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2;
            try {
                i2 = lastIndex;
            } catch (Exception e) {
                throw e;
            }
            // Uses the lastIndex written above, so the two updates are chained through the shared
            // field.
            int i3 = i2 + 111;
            int i4 = i3 % 128;
            try {
                stateIndex = i4;
            } catch (Exception e) {
                throw e;
            }
            int i5 = i3 % 2;
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 7, casts, then sets lastIndex from stateIndex + 115 and
         * returns null; on a first call the counters become 7 and 122.
         */
        public static Boolean MediaSessionCompat$QueueItem$1(setErrorTextColor color) {
            try {
                int i = lastIndex + 7;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = stateIndex + 115;
            lastIndex = i % 128;
            int i1 = i % 2;
            return null;
        }

        /**
         * Casts through three levels to setStartIconOnClickListener.write, so the argument must
         * also implement that type. It sets lastIndex from stateIndex + 119 and then from
         * stateIndex + 37, so the second store wins, and returns null. On a first call lastIndex
         * ends at 38.
         */
        public static Boolean MediaSessionCompat$ResultReceiverWrapper(setErrorTextColor color) {
            int i = stateIndex + 119;
            lastIndex = i % 128;
            int i1 = i % 2;
            // The outer casts are applied first, so a mismatch at any level throws
            // ClassCastException before the final narrowing.
            setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = stateIndex + 37;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 27, casts, then sets lastIndex from stateIndex + 63; an
         * even sum returns null. On a first call 27 + 63 = 90 is even, so it returns at the first
         * null.
         */
        public static Boolean MediaSessionCompat$ResultReceiverWrapper$1(setErrorTextColor color) {
            int i = lastIndex + 27;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = stateIndex + 63;
            lastIndex = i2 % 128;
            // The ternary gives 0 for an even sum, and 0 != 1, so even sums return here.
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int i3 = 69 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets lastIndex from stateIndex + 67, casts on either branch, and returns null. On a
         * first call the sum 68 is even, so the else branch runs.
         */
        public static Boolean MediaSessionCompat$Token(setErrorTextColor color) {
            int i = stateIndex + 67;
            lastIndex = i % 128;
            // The ternary gives 1 for an odd sum, so the first branch runs only on odd sums.
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 17, casts on either branch, then overwrites stateIndex
         * with lastIndex + 5. On a first call 17 is odd (marker 72), so the else branch runs, and
         * stateIndex ends at 5.
         */
        public static Boolean MediaSessionCompat$Token$1(setErrorTextColor color) {
            int i = lastIndex + 17;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 61 : 72) != 72) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            try {
                int i1 = lastIndex + 5;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                return null;
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch. It sets stateIndex from
         * lastIndex + 97, then lastIndex from stateIndex + 111, and returns null. On a first call
         * 97 is odd, so the else branch runs, and lastIndex ends at (97 + 111) % 128 = 80.
         */
        public static Boolean ParcelableVolumeInfo(setErrorTextColor color) {
            int i = lastIndex + 97;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            int i1 = stateIndex + 111;
            lastIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 41, casts, then sets stateIndex from lastIndex + 73 and
         * returns null; on a first call the counters become 42 and 115.
         */
        public static Boolean ParcelableVolumeInfo$1(setErrorTextColor color) {
            int i = stateIndex + 41;
            lastIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = lastIndex + 73;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 81, casts, then sets stateIndex from lastIndex + 15; an
         * odd sum returns null. On a first call lastIndex is 82 and stateIndex 97, which is odd,
         * so it returns at the first null.
         */
        public static Boolean PlaybackStateCompat(setErrorTextColor color) {
            int i = stateIndex + 81;
            lastIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = lastIndex + 15;
            stateIndex = i2 % 128;
            // The ternary gives 1 for an odd sum, and 1 != 0, so odd sums return here.
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 47, casts, then overwrites stateIndex with lastIndex +
         * 15, since lastIndex is unchanged, and returns null. On a first call stateIndex ends at
         * 15.
         */
        public static Boolean PlaybackStateCompat$1(setErrorTextColor color) {
            try {
                int i = lastIndex + 47;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = lastIndex + 15;
            stateIndex = i % 128;
            int i1 = i % 2;
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 89, casts on either branch, and returns null. On a
         * first call the sum 90 is even (marker 10), so the first branch runs.
         */
        public static Boolean PlaybackStateCompat$CustomAction(setErrorTextColor color) {
            int i = stateIndex + 89;
            lastIndex = i % 128;
            // The marker 68 means an odd sum, so the first branch runs only on even sums.
            if ((i % 2 != 0 ? 68 : 10) != 68) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 109, casts in two steps, then sets lastIndex from
         * stateIndex + 29; an even sum returns null. On a first call (109 + 29) % 128 = 10 is
         * even, so it returns at the first null.
         */
        public static Boolean PlaybackStateCompat$CustomAction$1(setErrorTextColor color) {
            int i = lastIndex + 109;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
            try {
                parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            try {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
            } catch (Exception e) {
                throw e;
            }
            int i2 = stateIndex + 29;
            lastIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 75, casts, then overwrites stateIndex with lastIndex +
         * 7 and returns null; on a first call stateIndex ends at 7.
         */
        public static Boolean RatingCompat(setErrorTextColor color) {
            try {
                int i;
                Exception e;
                try {
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 75;
                int i2 = i1 % 128;
                try {
                    stateIndex = i2;
                } catch (Exception e1) {
                    throw e1;
                }
                // The parity is computed but picks no branch here, since both stores are
                // unconditional.
                int i3 = i1 % 2;
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i4 = lastIndex + 7;
                    stateIndex = i4 % 128;
                    int i5 = i4 % 2;
                    return null;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets lastIndex from stateIndex + 33, casts in two steps, then overwrites lastIndex with
         * stateIndex + 87; an even sum returns null. On a first call the sum 88 is even (marker
         * 21), so it returns at the first null.
         */
        public static Boolean RatingCompat$1(setErrorTextColor color) {
            int i = stateIndex + 33;
            lastIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
            try {
                parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            try {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
            } catch (Exception e) {
                throw e;
            }
            int i2 = stateIndex + 87;
            lastIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 22 : 21) != 22) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 73, casts on either branch, and returns null. On a
         * first call 73 is odd, so the first branch runs.
         */
        public static Boolean RemoteActionCompatParcelizer(setErrorTextColor color) {
            int i = lastIndex + 73;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int i1 = 80 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns a null String. It sets stateIndex from lastIndex + 11, casts on either branch,
         * then sets lastIndex from stateIndex + 87; an even sum returns null. On a first call 11
         * is odd, so the first branch runs, and 98 is even, so it returns at the first null.
         */
        public static String ResultReceiver$1(setErrorTextColor color) {
            try {
                int i;
                Exception e;
                try {
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 11;
                int i2 = i1 % 128;
                try {
                    stateIndex = i2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i3 = i1 % 2;
                // Serves as the even-parity outcome in the later ternary, where an odd sum gives
                // 1.
                int i4 = 0;
                // The ternary yields 0 for an odd sum, so odd sums take the first branch.
                if ((i3 == 0 ? 1 : 0) != 1) {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } else {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    try {
                        int i5 = 45 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int i5 = stateIndex + 87;
                lastIndex = i5 % 128;
                if ((i5 % 2 != 0 ? 1 : i4) != 1) {
                    return null;
                }
                try {
                    ((Object) null).hashCode();
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns a null Integer. It sets lastIndex from stateIndex + 19 and branches, then sets
         * lastIndex from stateIndex + 111; an odd second sum takes the inner block, and an even
         * one returns at the end. On a first call 20 is even (marker 98), so the first branch
         * runs, and 112 is even, so it returns at the final null.
         */
        public static Integer _access$001(setErrorTextColor color) {
            int i = stateIndex + 19;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 6 : 98) != 6) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = stateIndex + 111;
            lastIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 87 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Casts to setStartIconOnClickListener.write. It sets lastIndex from stateIndex + 79 and
         * then from stateIndex + 73; an even result returns null. On a first call the final sum 74
         * is even, so it returns at the first null.
         */
        public static Boolean addContentView(setErrorTextColor color) {
            try {
                int i = stateIndex + 79;
                lastIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = stateIndex + 73;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write. It sets lastIndex from stateIndex + 31, then
         * stateIndex from lastIndex + 87; an odd sum returns null. On a first call lastIndex is 32
         * and stateIndex 119, which is odd, so it returns at the first null.
         */
        public static Boolean addMenuProvider(setErrorTextColor color) {
            int i = stateIndex + 31;
            lastIndex = i % 128;
            int i1 = i % 2;
            setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = lastIndex + 87;
            stateIndex = i2 % 128;
            // The marker 47 means an odd sum, and 47 != 68, so odd sums return here.
            if ((i2 % 2 == 0 ? 68 : 47) != 68) {
                return null;
            }
            try {
                int i3 = 19 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch. It sets lastIndex from
         * stateIndex + 37, then stateIndex from lastIndex + 23; an odd sum returns null. On a
         * first call 38 is even (marker 6), so the first branch runs, and 61 is odd, so i1 is 0
         * and it returns at the first null.
         */
        public static Boolean addOnConfigurationChangedListener(setErrorTextColor color) {
            int i = stateIndex + 37;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 99 : 6) != 99) {
                try {
                    setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1;
            try {
                int i2 = lastIndex + 23;
                stateIndex = i2 % 128;
                i1 = i2 % 2 == 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            if (i1 != 1) {
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns a null org.joda.time.DateTimeZone after casting to
         * setStartIconOnClickListener.write. It sets stateIndex from lastIndex + 19, then
         * lastIndex + 93; an odd sum returns null. On a first call the sum 93 is odd (marker 12),
         * so it returns at the first null.
         */
        public static org.joda.time.DateTimeZone addOnContextAvailableListener(setErrorTextColor color) {
            int i = lastIndex + 19;
            stateIndex = i % 128;
            int i1 = i % 2;
            try {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            int i2 = lastIndex + 93;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 27 : 12) != 27) {
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch and returns null. It sets
         * lastIndex from stateIndex + 15. On a first call the sum 16 is even, which gives 1, so
         * the first branch runs.
         */
        public static Boolean addOnMultiWindowModeChangedListener(setErrorTextColor color) {
            int i = stateIndex + 15;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 95. An odd sum jumps with break l2 to the cast just
         * after the inner block. An even sum casts inside the block and then leaves both blocks
         * with break l1. Both then set lastIndex from stateIndex + 57. On a first call 95 is odd,
         * so the cast after the inner block runs, and lastIndex ends at (95 + 57) % 128 = 24.
         */
        public static Boolean addOnNewIntentListener(setErrorTextColor color) {
            l1: {
                l2: {
                    try {
                        int i = lastIndex + 95;
                        stateIndex = i % 128;
                        if ((i % 2 == 0 ? 1 : 0) == 0) {
                            break l2;
                        }
                        setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        int i = 88 / 0;
                        break l1;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            // Every path reaches this update, so the counter step happens once per successful
            // call.
            int i = stateIndex + 57;
            lastIndex = i % 128;
            int i1 = i % 2;
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 41, casts through the parent interface to
         * setStartIconOnClickListener.write, then overwrites stateIndex with lastIndex + 65 and
         * returns null; on a first call stateIndex ends at 65.
         */
        public static Boolean addOnPictureInPictureModeChangedListener(setErrorTextColor color) {
            try {
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                Exception e;
                try {
                    int i = lastIndex + 41;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) parcelizer;
                int i;
                try {
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 65;
                int i2 = i1 % 128;
                try {
                    stateIndex = i2;
                } catch (Exception e1) {
                    throw e1;
                }
                int i3 = i1 % 2;
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 23, casts to setStartIconOnClickListener.write, then
         * sets lastIndex from stateIndex + 57 and returns null; on a first call the counters
         * become 23 and 80.
         */
        public static Boolean addOnTrimMemoryListener(setErrorTextColor color) {
            setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
            try {
                int i = lastIndex + 23;
                stateIndex = i % 128;
                int i1 = i % 2;
                parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            try {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) parcelizer;
            } catch (Exception e) {
                throw e;
            }
            int i = stateIndex + 57;
            lastIndex = i % 128;
            int i1 = i % 2;
            return null;
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch and returns null. It sets
         * stateIndex from lastIndex + 113. On a first call 113 is odd, which gives 0, so the else
         * branch runs.
         */
        public static Boolean ensureViewModelStore(setErrorTextColor color) {
            int i = lastIndex + 113;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 43 : 0) != 0) {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i1 = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 17, casts, then overwrites stateIndex with lastIndex +
         * 25; an odd result returns null at the end. On a first call 25 is odd, so the final
         * return runs.
         */
        public static Boolean getActivityResultRegistry(setErrorTextColor color) {
            int i = lastIndex + 17;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = lastIndex + 25;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 76 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns a null String after casting to setStartIconOnClickListener.write. It sets
         * lastIndex from stateIndex + 109 and then from stateIndex + 63. On a first call lastIndex
         * ends at 64.
         */
        public static String getDefaultViewModelCreationExtras(setErrorTextColor color) {
            try {
                int i = stateIndex + 109;
                lastIndex = i % 128;
                int i1 = i % 2;
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                try {
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                int current;
                Exception e;
                try {
                    setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) parcelizer;
                    // stateIndex is read only after the cast succeeds, so a failed cast leaves
                    // lastIndex at its first updated value.
                    current = stateIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = current + 63;
                int i3 = i2 % 128;
                try {
                    lastIndex = i3;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i4 = i2 % 2;
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets lastIndex from stateIndex + 39 and branches on parity, then sets lastIndex from
         * stateIndex + 27; an odd sum takes the inner block, and an even one returns at the end.
         * On a first call 40 is even, so the else branch runs, and 28 is even, so i2 (0) is used
         * and it returns at the final null.
         */
        public static Boolean getDefaultViewModelProviderFactory(setErrorTextColor color) {
            int i = stateIndex + 39;
            lastIndex = i % 128;
            int i1 = i % 2;
            // Serves as the even-parity value in the second ternary, where an odd sum gives 1.
            int i2 = 0;
            if ((i1 != 0 ? 0 : 1) != 1) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            int i3 = stateIndex + 27;
            lastIndex = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 0) {
                try {
                    ((Object) null).hashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 37, casts, then sets lastIndex from stateIndex + 125;
         * an even sum returns null. On a first call (37 + 125) % 128 = 34 is even (marker 99), so
         * it returns at the first null.
         */
        public static Boolean getLastCustomNonConfigurationInstance(setErrorTextColor color) {
            try {
                int i = lastIndex + 37;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = stateIndex + 125;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 97 : 99) != 97) {
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch. It sets lastIndex from
         * stateIndex + 73, then stateIndex from lastIndex + 87, and returns null. On a first call
         * 74 is even (marker 80), so the first branch runs, and stateIndex ends at (74 + 87) % 128
         * = 33.
         */
        public static Boolean getLifecycle(setErrorTextColor color) {
            int i = stateIndex + 73;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 98 : 80) != 98) {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = lastIndex + 87;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 13 and branches, then overwrites stateIndex with
         * lastIndex + 77; an odd sum returns null at the end. On a first call 13 is odd (marker
         * 60), so the else branch runs, and 77 is odd, which gives i1 = 1, so it returns at the
         * final null.
         */
        public static Boolean getOnBackPressedDispatcher(setErrorTextColor color) {
            int i = lastIndex + 13;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 35 : 60) != 60) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            }
            int i1;
            try {
                int i2 = lastIndex + 77;
                stateIndex = i2 % 128;
                i1 = i2 % 2 == 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            // i1 is 1 for an odd sum, so only even sums enter this block.
            if (i1 != 1) {
                try {
                    int i2 = 14 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 55, casts, then overwrites stateIndex with lastIndex +
         * 99 and returns null; on a first call stateIndex ends at 99.
         */
        public static Boolean getSavedStateRegistry(setErrorTextColor color) {
            try {
                int i = lastIndex + 55;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i = lastIndex + 99;
            stateIndex = i % 128;
            int i1 = i % 2;
            return null;
        }

        /**
         * Casts to setStartIconOnClickListener.write. It sets stateIndex from lastIndex + 1 and
         * then from lastIndex + 89, and returns null; on a first call stateIndex ends at 89.
         */
        public static Boolean getViewModelStore(setErrorTextColor color) {
            int i = lastIndex + 1;
            stateIndex = i % 128;
            int i1 = i % 2;
            setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            try {
                int i2 = lastIndex + 89;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                return null;
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Returns a null String. It sets stateIndex from lastIndex + 5, casts in two steps, then
         * overwrites stateIndex with lastIndex + 1; an even sum enters the inner block, and an odd
         * one returns at the end. On a first call 1 is odd, so it returns at the final null.
         */
        public static String initViewTreeOwners(setErrorTextColor color) {
            int i = lastIndex + 5;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
            try {
                parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            try {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
            } catch (Exception e) {
                throw e;
            }
            int i2 = lastIndex + 1;
            stateIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns a null Integer. It sets stateIndex from lastIndex + 67 and branches, then sets
         * lastIndex from stateIndex + 55; an even sum returns null. On a first call 67 is odd
         * (marker 70), so the first branch runs, and 122 is even (marker 37), so it returns at the
         * first null.
         */
        public static Integer invalidateMenu(setErrorTextColor color) {
            int i = lastIndex + 67;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 31 : 70) != 31) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = stateIndex + 55;
            lastIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 34 : 37) != 34) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns a null String. It sets lastIndex from stateIndex + 1 and branches, then from
         * stateIndex + 125; an even second sum returns at the end. On a first call 2 is even, so
         * the else branch runs, and 126 is even (marker 99), so it returns at the final null.
         */
        public static String _lambda$new$0$androidx_activity_ComponentActivity(setErrorTextColor color) {
            int i = stateIndex + 1;
            lastIndex = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            int i1 = stateIndex + 125;
            lastIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 78 : 99) != 99) {
                try {
                    int i2 = 43 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 9, casts, then sets lastIndex from stateIndex + 111; an
         * odd sum enters the inner block, and an even one returns at the end. On a first call 120
         * is even, so it returns at the final null.
         */
        public static Boolean _lambda$new$1$androidx_activity_ComponentActivity(setErrorTextColor color) {
            int i = lastIndex + 9;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = stateIndex + 111;
            lastIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((Object) null).hashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 87 and branches, then sets lastIndex from stateIndex +
         * 53; an odd sum enters the inner block, and an even one returns at the end. On a first
         * call 88 is even, which gives 1, so the first branch runs, and 54 is even, so it returns
         * at the final null.
         */
        public static Boolean onActivityResult(setErrorTextColor color) {
            try {
                int current;
                Exception e;
                try {
                    current = stateIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i = current + 87;
                int i1 = i % 128;
                Exception e1;
                try {
                    lastIndex = i1;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i2 = i % 2;
                // Serves as the odd-parity value in the second ternary, where an even sum gives 0.
                int i3 = 1;
                if ((i2 != 0 ? 0 : 1) != 0) {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } else {
                    // On this path the cast is split in two steps, each with its own rethrow, but
                    // the types reached match the other branch.
                    setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                    try {
                        parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    try {
                        setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                int i4 = stateIndex + 53;
                lastIndex = i4 % 128;
                if ((i4 % 2 == 0 ? 0 : i3) != 0) {
                    try {
                        int i5 = 45 / 0;
                        return null;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets lastIndex from stateIndex + 95 and branches, then sets lastIndex from stateIndex +
         * 23; an even sum returns null. On a first call 96 is even (marker 23), so the else branch
         * runs, and 24 is even (marker 32), so it returns at the first null.
         */
        public static Boolean onBackPressed(setErrorTextColor color) {
            try {
                int i = stateIndex + 95;
                lastIndex = i % 128;
                Exception e;
                Exception e1;
                if ((i % 2 != 0 ? 66 : 23) != 23) {
                    setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                    try {
                        parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    try {
                        setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                }
                // Reads stateIndex again; it is unchanged by this method, so both sums start from
                // the entry value.
                int current;
                try {
                    current = stateIndex;
                } catch (Exception e2) {
                    e = e2;
                    throw e;
                }
                int i1 = current + 23;
                int i2 = i1 % 128;
                try {
                    lastIndex = i2;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                if ((i1 % 2 != 0 ? 76 : 32) != 76) {
                    return null;
                }
                try {
                    int i3 = 26 / 0;
                    return null;
                } catch (Throwable e2) {
                    throw e2;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 111 and branches, then overwrites stateIndex with
         * lastIndex + 113 and returns null. On a first call 111 is odd (marker 37), so the first
         * branch runs, and stateIndex ends at 113.
         */
        public static Boolean onConfigurationChanged(setErrorTextColor color) {
            int i = lastIndex + 111;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 18 : 37) != 18) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i1 = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = lastIndex + 113;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Casts to setStartIconOnClickListener.write. It sets stateIndex from lastIndex + 115,
         * then lastIndex from stateIndex + 77; an odd sum enters the inner block, and an even one
         * returns at the end. On a first call (115 + 77) % 128 = 64 is even, so it returns at the
         * final null.
         */
        public static Boolean onCreate(setErrorTextColor color) {
            int i = lastIndex + 115;
            stateIndex = i % 128;
            int i1 = i % 2;
            try {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            int i2 = stateIndex + 77;
            lastIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 54 : 99) != 99) {
                try {
                    ((Object) null).hashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns a null raw Enum. It sets lastIndex from stateIndex + 91, casts, then sets
         * stateIndex from lastIndex + 3; an even sum enters the inner block. On a first call 92 +
         * 3 = 95 is odd (marker 16), so it returns at the final null.
         */
        public static Enum onCreatePanelMenu$5acf77ff(setErrorTextColor color) {
            int i = stateIndex + 91;
            lastIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = lastIndex + 3;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 18 : 16) != 16) {
                try {
                    int i3 = 55 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Casts through the parent interface to setStartIconOnClickListener.write. It sets
         * lastIndex from stateIndex + 23 and then from stateIndex + 19; an odd sum enters the
         * inner block, and an even one returns at the end. On a first call 20 is even, so it
         * returns at the final null.
         */
        public static Boolean onMenuItemSelected(setErrorTextColor color) {
            try {
                Exception e;
                try {
                    int i = stateIndex + 23;
                    lastIndex = i % 128;
                    int i1 = i % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                try {
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) parcelizer;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i = stateIndex + 19;
                lastIndex = i % 128;
                if ((i % 2 != 0 ? 52 : 21) != 21) {
                    try {
                        int i1 = 23 / 0;
                        return null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Casts to setStartIconOnClickListener.write on either branch and returns null. It sets
         * lastIndex from stateIndex + 113. On a first call 114 is even (marker 49), so the else
         * branch runs.
         */
        public static Boolean onMultiWindowModeChanged(setErrorTextColor color) {
            int i = stateIndex + 113;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 68 : 49) != 49) {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i1 = 19 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                try {
                    setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 119, casts on either branch, and returns null. On a
         * first call 119 is odd, which gives 0, so the first branch runs.
         */
        public static Boolean onNewIntent(setErrorTextColor color) {
            int i = lastIndex + 119;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Unlike its neighbours, this casts only to the parent interface type, so any
         * setErrorTextColor is accepted, and it returns Boolean.TRUE. It sets stateIndex from
         * lastIndex + 113, then lastIndex from stateIndex + 23; an even sum returns at once. On a
         * first call (113 + 23) % 128 = 8 is even, so it returns at the first return.
         */
        public static Boolean onPanelClosed(setErrorTextColor color) {
            int i = lastIndex + 113;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            Boolean result = Boolean.TRUE;
            int i2;
            try {
                int i3 = stateIndex + 23;
                lastIndex = i3 % 128;
                i2 = i3 % 2 != 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            if (i2 != 1) {
                return result;
            }
            try {
                int i3 = 31 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 61, casts in two steps, then overwrites stateIndex with
         * lastIndex + 105; an odd sum returns null. On a first call 105 is odd (marker 90), so it
         * returns at the first null.
         */
        public static Boolean onPictureInPictureModeChanged(setErrorTextColor color) {
            try {
                int i;
                Exception e;
                try {
                    i = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i1 = i + 61;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                setMaxHighlightDistance.RemoteActionCompatParcelizer parcelizer;
                try {
                    parcelizer = (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) parcelizer;
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    int i3 = lastIndex + 105;
                    stateIndex = i3 % 128;
                    if ((i3 % 2 == 0 ? 96 : 90) == 90) {
                        return null;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i3 = 65 / 0;
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 71, casts on either branch, and returns null. On a
         * first call 71 is odd (marker 29), so the first branch runs.
         */
        public static Boolean onPreparePanel(setErrorTextColor color) {
            int i;
            try {
                i = lastIndex;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 71;
            int i2 = i1 % 128;
            int i3;
            try {
                stateIndex = i2;
                i3 = i1 % 2 == 0 ? 51 : 29;
            } catch (Exception e) {
                throw e;
            }
            if (i3 != 51) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    int i4 = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 55, casts on either branch, and returns null. On a
         * first call 55 is odd, which gives 1, so the else branch runs.
         */
        public static Boolean onRequestPermissionsResult(setErrorTextColor color) {
            int i = lastIndex + 55;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int i1 = 67 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            return null;
        }

        /**
         * Casts to setStartIconOnClickListener.write. It sets stateIndex from lastIndex + 101 and
         * then from lastIndex + 121; an odd result returns null. On a first call 121 is odd, so it
         * returns at the first null.
         */
        public static Boolean onRetainCustomNonConfigurationInstance(setErrorTextColor color) {
            int i = lastIndex + 101;
            stateIndex = i % 128;
            int i1 = i % 2;
            try {
                setStartIconOnClickListener.write target = (setStartIconOnClickListener.write) (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            } catch (Exception e) {
                throw e;
            }
            int i2 = lastIndex + 121;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets stateIndex from lastIndex + 79, casts, then sets lastIndex from stateIndex + 33 and
         * returns null; on a first call the counters become 79 and 112.
         */
        public static Boolean onRetainNonConfigurationInstance(setErrorTextColor color) {
            int i = lastIndex + 79;
            stateIndex = i % 128;
            int i1 = i % 2;
            setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            int i2 = stateIndex + 33;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        /**
         * Returns a null String. It sets lastIndex from stateIndex + 79 and casts on either
         * branch. On a first call 80 is even (marker 93), so the else branch runs.
         */
        public static String onSaveInstanceState(setErrorTextColor color) {
            int i = stateIndex + 79;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 17 : 93) != 93) {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 67, casts on either branch, and returns null. On a
         * first call 67 is odd, which gives 1, so the first branch runs.
         */
        public static Boolean read(setErrorTextColor color) {
            int i = lastIndex + 67;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets stateIndex from lastIndex + 81, casts on either branch, and returns null. On a
         * first call 81 is odd, which gives 0, so the first branch runs.
         */
        public static Boolean removeMenuProvider(setErrorTextColor color) {
            int i = lastIndex + 81;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                try {
                    setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int i1 = 59 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Sets lastIndex from stateIndex + 59, casts, then overwrites lastIndex with stateIndex +
         * 11 and returns null; on a first call lastIndex ends at 12.
         */
        public static Boolean write(setErrorTextColor color) {
            try {
                int current;
                Exception e;
                try {
                    current = stateIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i = current + 59;
                int i1 = i % 128;
                try {
                    lastIndex = i1;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = i % 2;
                setMaxHighlightDistance.read target = (setMaxHighlightDistance.read) (setMaxHighlightDistance.RemoteActionCompatParcelizer) color;
                int next;
                Exception e1;
                try {
                    next = stateIndex;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i3 = next + 11;
                int i4 = i3 % 128;
                try {
                    lastIndex = i4;
                    int i5 = i3 % 2;
                    return null;
                } catch (Exception e2) {
                    e1 = e2;
                }
                throw e1;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 65, then
         * lastIndex from stateIndex + 97; an even sum returns at once. On a first call (65 + 97) %
         * 128 = 34 is even, so it returns at the first return.
         */
        public static Boolean write() {
            try {
                int i = lastIndex + 65;
                stateIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            Boolean result;
            try {
                result = Boolean.TRUE;
            } catch (Exception e) {
                throw e;
            }
            int i = stateIndex + 97;
            lastIndex = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                int i1 = 67 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE from either branch. It sets lastIndex from
         * stateIndex + 53, then from stateIndex + 113; an even sum returns at once. On a first
         * call 54 is even, so the else branch runs, and 114 is even, so it returns at the first
         * return.
         */
        public static Boolean read() {
            int i = stateIndex + 53;
            lastIndex = i % 128;
            Boolean result;
            if ((i % 2 != 0 ? 38 : 50) != 50) {
                result = Boolean.TRUE;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = Boolean.TRUE;
            }
            int i1 = stateIndex + 113;
            lastIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                int i2 = 38 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 55. On a
         * first call 55 is odd (marker 50), so the first branch runs.
         */
        public static Boolean RemoteActionCompatParcelizer() {
            int i = lastIndex + 55;
            stateIndex = i % 128;
            Boolean result;
            if ((i % 2 == 0 ? 43 : 50) != 43) {
                result = Boolean.TRUE;
            } else {
                result = Boolean.TRUE;
                try {
                    int i1 = 46 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets lastIndex from stateIndex + 25. On a
         * first call 26 is even (marker 15), so the first branch runs.
         */
        public static Boolean IconCompatParcelizer() {
            int i = stateIndex + 25;
            lastIndex = i % 128;
            Boolean result;
            if ((i % 2 != 0 ? 41 : 15) != 41) {
                result = Boolean.TRUE;
            } else {
                result = Boolean.TRUE;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 1; an
         * odd sum stores the result and leaves block l1 at once. It then overwrites stateIndex
         * with lastIndex + 41, and an odd result returns at once. On a first call both 1 and 41
         * are odd, so it takes the early break and then the first return.
         */
        public static Boolean MediaSessionCompat$QueueItem() {
            int i = lastIndex + 1;
            stateIndex = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            Boolean result;
            l1: {
                try {
                    if (i1 == 1) {
                        result = Boolean.TRUE;
                        break l1;
                    }
                    result = Boolean.TRUE;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = lastIndex + 41;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                int i3 = 63 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets lastIndex to stateIndex + 115 twice;
         * stateIndex is unchanged in between, so both stores give the same value, 116 on a first
         * call.
         */
        public static Boolean MediaMetadataCompat() {
            try {
                int i = stateIndex + 115;
                lastIndex = i % 128;
                int i1 = i % 2;
            } catch (Exception e) {
                throw e;
            }
            Boolean result = Boolean.TRUE;
            int i = stateIndex + 115;
            lastIndex = i % 128;
            int i1 = i % 2;
            return result;
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 123. On
         * a first call 123 is odd, so i3 is 0 and the else branch runs.
         */
        public static Boolean MediaSessionCompat$QueueItem$1() {
            int i;
            try {
                i = lastIndex;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 123;
            int i2 = i1 % 128;
            int i3;
            try {
                stateIndex = i2;
                i3 = i1 % 2 == 0 ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            Boolean result;
            if (i3 != 0) {
                result = Boolean.TRUE;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = Boolean.TRUE;
            }
            return result;
        }

        /**
         * Takes no argument and returns the boxed Integer 20000. It sets stateIndex from lastIndex
         * + 123, then overwrites it with lastIndex + 95; an odd result returns at once. On a first
         * call 95 is odd (marker 73), so it returns at the first return.
         */
        public static Integer MediaBrowserCompat$CustomActionResultReceiver() {
            int i = lastIndex + 123;
            stateIndex = i % 128;
            int i1 = i % 2;
            Integer value = 20000;
            int i2 = lastIndex + 95;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 63 : 73) != 63) {
                return value;
            }
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Builds a one-element list holding a string that decodeChars makes from a two-character
         * table. It sets lastIndex from stateIndex + 119, and the parity picks one of two key
         * expressions; both branches pass the same table. The result is interned and wrapped by
         * CollectionsKt.listOf. On a first call 120 is even (marker 43), so the else branch
         * computes the key.
         */
        public static List<String> MediaMetadataCompat$1() {
            int i = stateIndex + 119;
            lastIndex = i % 128;
            Object decoded;
            if ((i % 2 != 0 ? 1 : 43) != 43) {
                int i1 = 38261 % ExpandableListView.getPackedPositionGroup(1L);
                char[] chars = {'\uaae6', '\u3f8c'};
                Object[] out = new Object[1];
                // decodeChars fills out[0] instead of returning, so the one-slot array is read
                // right after the call.
                decodeChars(i1, chars, out);
                decoded = out[0];
            } else {
                int i1 = ExpandableListView.getPackedPositionGroup(0L) + 38261;
                char[] chars = {'\uaae6', '\u3f8c'};
                Object[] out = new Object[1];
                decodeChars(i1, chars, out);
                decoded = out[0];
            }
            // The cast to String relies on decodeChars having stored a String in out[0], which it
            // does on a normal return.
            return CollectionsKt.listOf(((String) decoded).intern());
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets lastIndex from stateIndex + 81 and
         * then from stateIndex + 111; on a first call lastIndex ends at 112.
         */
        public static Boolean MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
            try {
                Exception e;
                try {
                    int i = stateIndex + 81;
                    lastIndex = i % 128;
                    int i1 = i % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                Boolean result = Boolean.TRUE;
                try {
                    int i = stateIndex + 111;
                    lastIndex = i % 128;
                    int i1 = i % 2;
                    return result;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 71, then
         * lastIndex from stateIndex + 67; an even sum (marker 26) returns at once. On a first call
         * (71 + 67) % 128 = 10 is even, so it returns at the first return.
         */
        public static Boolean MediaBrowserCompat$MediaItem$1() {
            int i = lastIndex + 71;
            stateIndex = i % 128;
            int i1 = i % 2;
            Boolean result;
            try {
                result = Boolean.TRUE;
            } catch (Exception e) {
                throw e;
            }
            int i2;
            try {
                int i3 = stateIndex + 67;
                lastIndex = i3 % 128;
                i2 = i3 % 2 != 0 ? 7 : 26;
            } catch (Exception e) {
                throw e;
            }
            if (i2 != 7) {
                return result;
            }
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Takes no argument and returns Boolean.TRUE. It sets stateIndex from lastIndex + 107 and
         * then from lastIndex + 17; on a first call stateIndex ends at 17.
         */
        public static Boolean MediaBrowserCompat$ItemReceiver() {
            int i = lastIndex + 107;
            stateIndex = i % 128;
            int i1 = i % 2;
            Boolean result = Boolean.TRUE;
            int i2 = lastIndex + 17;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }

        /**
         * Takes no argument and returns the boxed Double 46.0681026 from either branch. It sets
         * stateIndex from lastIndex + 45. On a first call 45 is odd, which gives 0, so the else
         * branch runs.
         */
        public static Double RatingCompat() {
            int i = lastIndex + 45;
            stateIndex = i % 128;
            Double value;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                value = 46.0681026;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = 46.0681026;
            }
            return value;
        }

        /**
         * Takes no argument and returns the boxed Double 14.5405347 from either branch. It sets
         * lastIndex from stateIndex + 107, then stateIndex from lastIndex + 99; an odd sum returns
         * at once. On a first call 108 is even, so the first branch runs, and (108 + 99) % 128 =
         * 79 is odd, so it returns at the first return.
         */
        public static Double RatingCompat$1() {
            try {
                int i = stateIndex + 107;
                lastIndex = i % 128;
                Double value;
                if ((i % 2 != 0 ? 1 : 0) != 1) {
                    value = 14.5405347;
                } else {
                    value = 14.5405347;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i1;
                Exception e;
                try {
                    i1 = lastIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i2 = i1 + 99;
                int i3 = i2 % 128;
                try {
                    stateIndex = i3;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                    return value;
                }
                try {
                    int i4 = 75 / 0;
                    return value;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /* Decodes the encoded character table through reflectively resolved helpers and stores the string in out[0]. */
        private static void decodeChars(int key, char[] chars, Object[] out) {
            // Everything inside is wrapped so that checked exceptions from reflection, or causes
            // unwrapped from them, leave through sneakyThrow.
            try {
                // The state object is passed to every reflective call; its
                // RemoteActionCompatParcelizer field carries the key, and its read field is the
                // position in the table that both loops use.
                _appendInt state = new _appendInt();
                state.RemoteActionCompatParcelizer = key;
                int length = chars.length;
                // Holds one long per input character from the first pass; the second pass turns
                // each into one output character.
                long[] values = new long[length];
                // The position starts at 0 for the first pass; the second pass resets it again.
                state.read = 0;
                int i1;
                Exception e;
                try {
                    i1 = pendingIndex;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // Advances nextIndex from pendingIndex + 111 before any character is processed, so
                // even an empty table moves this counter.
                int i2 = i1 + 111;
                int i3 = i2 % 128;
                try {
                    nextIndex = i3;
                    int i4 = i2 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // Nothing in this loop body changes state.read directly, so the loop ends only
                // through the second reflective call that receives state. An empty table skips the
                // loop.
                while (state.read < chars.length) {
                    // The slot index is taken before the calls, so the value is stored for the
                    // character just read, even if state.read moves during them.
                    int index = state.read;
                    char c = chars[state.read];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // Arguments are the character code as an int, then state twice, matching
                        // the (int, Object, Object) signature looked up below.
                        args[0] = (int) c;
                        // The Method is cached in a map held by ClassKey under a fixed integer
                        // key, so reflection runs only on the first miss.
                        Object method = ClassKey.MediaSessionCompat$QueueItem$1.get(1620296405);
                        // On a miss, a Class is obtained from
                        // ClassKey.RemoteActionCompatParcelizer with three arguments computed from
                        // platform calls. The named method is then looked up on it and cached for
                        // later characters.
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassKey.RemoteActionCompatParcelizer(23
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (27733 - View.MeasureSpec.getSize(0)),
                                    7142 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ClassKey.MediaSessionCompat$QueueItem$1.put(1620296405, method);
                        }
                        // A null receiver means a static method. Its result is unboxed as Long, so
                        // a result of another type fails here.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Method.invoke wraps errors thrown by the target in an exception whose
                        // cause is the original, so the cause is rethrown when present. A failure
                        // before the call, such as a lookup failure, has no cause and is rethrown
                        // as it is.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    // The reflective result is XORed with seed combined with a fixed constant;
                    // because XOR is its own inverse, the same mask applied twice cancels out.
                    values[index] = longValue ^ (seed ^ 0x35a0009c1d103652L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This key is also used by both branches of the second pass; the three
                        // lookups must keep the same key, or they would cache and resolve the
                        // method separately.
                        Object method = ClassKey.MediaSessionCompat$QueueItem$1.get(-1275577095);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassKey.RemoteActionCompatParcelizer(51
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3975))
                                    .getMethod("", Object.class, Object.class);
                            ClassKey.MediaSessionCompat$QueueItem$1.put(-1275577095, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // The output has one character per input character, so an empty table yields an
                // empty string.
                char[] result = new char[length];
                try {
                    // Resets the position for the second pass, which again depends on the
                    // reflective call to advance it.
                    state.read = 0;
                } catch (Exception e1) {
                    throw e1;
                }
                while (true) {
                    // When the position reaches the table length, the collected characters become
                    // the String stored in out[0].
                    if ((state.read < chars.length ? 0 : 1) != 0) {
                        String s = new String(result);
                        // Sets pendingIndex from nextIndex + 81 on the way out. With an empty
                        // table and pendingIndex 0 at entry, nextIndex becomes 111 and
                        // pendingIndex ends at (111 + 81) % 128 = 64.
                        int i4 = nextIndex + 81;
                        pendingIndex = i4 % 128;
                        int i5 = i4 % 2;
                        out[0] = s;
                        return;
                    }
                    // Sets nextIndex from pendingIndex + 3 for each character, and its parity
                    // picks one of two branches. Both branches store the same character and call
                    // the same cached method.
                    int i4 = pendingIndex + 3;
                    nextIndex = i4 % 128;
                    if ((i4 % 2 == 0 ? 2 : 25) != 25) {
                        // The cast to int and then to char keeps only the low 16 bits; for example
                        // the long 0x10041 becomes the int 65601 and then the char 0x0041.
                        result[state.read] = (char) (int) values[state.read];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassKey.MediaSessionCompat$QueueItem$1.get(-1275577095);
                            if (method == null) {
                                // The class-lookup arguments are computed from different platform
                                // calls than in the first pass, but the same cache key is used, so
                                // a method already cached by the first pass is reused.
                                method = ((Class) ClassKey.RemoteActionCompatParcelizer(50 - TextUtils.indexOf("", "", 0, 0),
                                        (char) KeyEvent.normalizeMetaState(0),
                                        3975 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ClassKey.MediaSessionCompat$QueueItem$1.put(-1275577095, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    } else {
                        result[state.read] = (char) (int) values[state.read];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassKey.MediaSessionCompat$QueueItem$1.get(-1275577095);
                            if (method == null) {
                                // A third set of argument expressions for the same lookup, used
                                // only if the cache has no entry for this key.
                                int i5 = TextUtils.indexOf("", '0') + 51;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ClassKey.RemoteActionCompatParcelizer(i5,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3975))
                                        .getMethod("", Object.class, Object.class);
                                ClassKey.MediaSessionCompat$QueueItem$1.put(-1275577095, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    // Advances nextIndex again from pendingIndex + 97 after each character.
                    int i5 = pendingIndex + 97;
                    nextIndex = i5 % 128;
                    int i6 = i5 % 2;
                }
            } catch (Throwable thrown) {
                // sneakyThrow is typed to return RuntimeException, so this throw passes the
                // compiler while the original throwable propagates as it is.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets stateIndex from lastIndex + 55, and the parity picks one of two key expressions for
         * decodeChars. The table passed is empty, so the result is an empty string whatever the
         * key, which is then interned. The call still moves the decoder counters. On a first call
         * 55 is odd, so the else branch computes the key.
         */
        public static String MediaBrowserCompat$MediaItem() {
            int i = lastIndex + 55;
            stateIndex = i % 128;
            Object decoded;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                // The shift amount comes from a platform setting, and Java masks an int shift
                // count to its low five bits.
                int i1 = 17993 << ViewConfiguration.getMaximumFlingVelocity() - 74;
                char[] chars = {};
                Object[] out = new Object[1];
                decodeChars(i1, chars, out);
                decoded = out[0];
            } else {
                int i1 = 25219 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char[] chars = {};
                Object[] out = new Object[1];
                decodeChars(i1, chars, out);
                decoded = out[0];
            }
            return ((String) decoded).intern();
        }

        /**
         * Returns the fixed string literal below. It sets stateIndex from lastIndex + 121, then
         * lastIndex from stateIndex + 39; on a first call the counters become 121 and (121 + 39) %
         * 128 = 32.
         */
        public static String MediaBrowserCompat$SearchResultReceiver() {
            try {
                int i = lastIndex + 121;
                stateIndex = i % 128;
                int i1 = i % 2;
                int i2 = stateIndex + 39;
                lastIndex = i2 % 128;
                int i3 = i2 % 2;
                return "UCBSI_UPORABNIK";
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Returns the empty string. It sets stateIndex from lastIndex + 121, and only an even sum
         * (marker 6) enters the block. On a first call 121 is odd, so it returns directly.
         */
        public static String MediaDescriptionCompat() {
            int i = lastIndex + 121;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 6 : 82) != 82) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return "";
        }

        /**
         * Returns the empty string. It sets stateIndex from lastIndex + 1, then overwrites it with
         * lastIndex + 39; an odd result (marker 94) returns at once. On a first call 39 is odd, so
         * it returns at the first return.
         */
        public static String MediaDescriptionCompat$1() {
            int i = lastIndex + 1;
            stateIndex = i % 128;
            int i1 = i % 2;
            int i2 = lastIndex + 39;
            stateIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 27 : 94) != 27) {
                return "";
            }
            try {
                int i3 = 28 / 0;
                return "";
            } catch (Throwable e) {
                throw e;
            }
        }

        /* Rethrows any throwable without declaring it. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to the type parameter T is erased at run time, and callers infer
            // T as RuntimeException, so any throwable, checked or not, is rethrown unchanged. The
            // declared return type exists only so callers can write throw sneakyThrow(...); the
            // method never returns normally.
            throw (T) thrown;
        }
    }
}
