/*
 * Lite message holding an int value and a long timestamp, each with its own presence bit in
 * bitField0. The static block creates the single default instance and registers it with
 * LiteMessageBase. getDefaultInstance returns the builder that this default instance creates.
 * dynamicMethod answers the base class's numbered requests for the message.
 */
package app;

public final class TimestampedValue extends LiteMessageBase {
   static final TimestampedValue DEFAULT_INSTANCE;
   /**
    * Bit 1 marks value as set and bit 2 marks timestamp. The getters ignore these bits and return
    * 0 for an unset field.
    */
   int bitField0;
   long timestamp;
   int value;

   private TimestampedValue() {
   }

   public static TimestampedValueBuilder getDefaultInstance() {
      return (TimestampedValueBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The mapping is: 1 gives byte 1, 3 message info, 4 a new message, 5 a new builder, 6
      // DEFAULT_INSTANCE. Method 2 and any other number give null. For example, method 5 makes
      // index 4, the builder branch.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new TimestampedValueBuilder(null);
               }
            } else {
               return new TimestampedValue();
            }
         } else {
            Object[] fields = new Object[]{"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fields);
         }
      } else {
         return (byte)1;
      }
   }

   static void setValue(TimestampedValue message, int value) {
      // OR-ing keeps any timestamp bit already set, so setValue followed by setTimestamp leaves
      // bitField0 at 3.
      message.bitField0 |= 1;
      message.value = value;
   }

   static void setTimestamp(TimestampedValue message, long timestamp) {
      message.bitField0 |= 2;
      message.timestamp = timestamp;
   }

   public final int getValue() {
      return this.value;
   }

   public final boolean hasValue() {
      boolean present;
      if ((this.bitField0 & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final boolean hasTimestamp() {
      boolean present;
      if ((this.bitField0 & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   static {
      // Runs at class load, so DEFAULT_INSTANCE exists before getDefaultInstance or dynamicMethod
      // use it.
      TimestampedValue instance = new TimestampedValue();
      DEFAULT_INSTANCE = instance;
      LiteMessageBase.registerDefaultInstance(TimestampedValue.class, instance);
   }
}
