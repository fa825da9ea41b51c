/*
 * Generated message with an event name and an event origin, both starting empty, and a bit field
 * for presence. newMessageByType answers framework requests by kind, looked up through OrdinalMap.
 * One default instance is created and registered when the class loads.
 */
package com.syremex.keyboard.sdk.proto;

public final class MeasurementEventMessage extends GeneratedMessage {

  private static final MeasurementEventMessage defaultInstance;
  private static volatile ParserProvider parser;
  private int bitField0;
  private String eventName = "";
  private String eventOrigin = "";

  static {
    MeasurementEventMessage measurementEventMessage = new MeasurementEventMessage();
    defaultInstance = measurementEventMessage;
    GeneratedMessage.registerDefaultInstance(MeasurementEventMessage.class, measurementEventMessage);
  }

  public static MeasurementEventMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Object newMessageByType(int i) {
    ParserProvider parserProvider = null;
    // The kind starts at 1, so i - 1 indexes OrdinalMap; entries outside 1 to 7 throw
    // UnsupportedOperationException.
    switch (OrdinalMap.ordinalMap[i - 1]) {
      case 1:
        return new MeasurementEventMessage();
      case 2:
        // The builder kind returns a MessageTemplate built from 8 and null.
        return new MessageTemplate(8, (Object) null);
      case 3:
        Object[] objArr = {"", "", ""};
        MeasurementEventMessage defaultInstance = MeasurementEventMessage.defaultInstance;
        return new RawMessageInfo(defaultInstance, "", objArr);
      case 4:
        return MeasurementEventMessage.defaultInstance;
      case 5:
        // The parser is created at most once, with the same locked double check as in
        // MeasurementConfigMessage.
        ParserProvider parserProvider2 = parser;
        if (parserProvider2 == null) {
          synchronized (MeasurementEventMessage.class) {
            parserProvider2 = parser;
            if (parserProvider2 == null) {
              parserProvider2 = new EmptySchemaFactory();
              parser = parserProvider2;
            }
          }
        }
        return parserProvider2;
      case 6:
        return (byte) 1;
      case 7:
        return parserProvider;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
