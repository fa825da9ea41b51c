/*
 * Generated message holding three boolean flags and a leading flag, a level, a name, a nested
 * ConfigMessage and a list of AppConfig items. Which fields are set is tracked as bits in
 * bitField0. The framework calls newMessageByType to get new instances, builders, schema info, the
 * default instance or a parser. One default instance is built and registered when the class loads,
 * and the static setters change a given message in place.
 */
package com.syremex.keyboard.sdk.proto;

public final class MeasurementConfigMessage extends GeneratedMessage {

  private static final MeasurementConfigMessage defaultInstance;
  private static volatile ParserProvider parser;
  /**
   * Presence bits read or set here: 1 for level, 2 for name, 8 for the config flag, 64 for the
   * third flag.
   */
  private int bitField0;
  private boolean leadingFlag;
  private boolean firstFlag;
  private boolean secondFlag;
  private boolean thirdFlag;
  private ConfigMessage config;
  private int level;
  private String name = "";
  /**
   * Starts as the shared empty list; setItem replaces a frozen list before its first write.
   */
  private ValueList items = EmptyDoubleList.EMPTY;

  static {
    MeasurementConfigMessage measurementConfigMessage = new MeasurementConfigMessage();
    defaultInstance = measurementConfigMessage;
    GeneratedMessage.registerDefaultInstance(MeasurementConfigMessage.class, measurementConfigMessage);
  }

  public static void setItem(MeasurementConfigMessage message, int index, AppConfig item) {
    // getClass throws NullPointerException at once when message is null; setName uses the same
    // check.
    message.getClass();
    ValueList valueList = message.items;
    // A frozen list, such as the shared empty one, is replaced by the result of mutableCopy, so
    // the write never touches the frozen list.
    if (!((MutableList) valueList).isMutable) {
      message.items = GeneratedMessage.mutableCopy(valueList);
    }
    message.items.set(index, item);
  }

  public static void setName(MeasurementConfigMessage message, String name) {
    message.getClass();
    // Setting bit 2 records that the name was set explicitly.
    message.bitField0 |= 2;
    message.name = name;
  }

  public static MeasurementConfigBuilder newBuilder() {
    return (MeasurementConfigBuilder) defaultInstance.createBuilder();
  }

  public static MeasurementConfigMessage getDefaultInstance() {
    return defaultInstance;
  }

  public final String getName() {
    return name;
  }

  public final ValueList getItemsList() {
    return items;
  }

  public final boolean getFirstFlag() {
    return firstFlag;
  }

  public final boolean getSecondFlag() {
    return secondFlag;
  }

  public final boolean getThirdFlag() {
    return thirdFlag;
  }

  public final boolean hasConfigFlag() {
    return (bitField0 & 8) != 0;
  }

  public final boolean hasLevel() {
    return (bitField0 & 1) != 0;
  }

  public final boolean hasThirdFlag() {
    return (bitField0 & 64) != 0;
  }

  @Override
  public final Object newMessageByType(int i) {
    ParserProvider parserProvider = null;
    // The kind number i starts at 1, so i - 1 indexes SwitchMap. An i outside the table throws
    // ArrayIndexOutOfBoundsException, and an entry outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (SwitchMap.switchMap[i - 1]) {
      case 1:
        return new MeasurementConfigMessage();
      case 2:
        return new MeasurementConfigBuilder();
      case 3:
        Object[] objArr = {"", "", "", "", AppConfig.class, "", "", "", "", ""};
        MeasurementConfigMessage defaultInstance = MeasurementConfigMessage.defaultInstance;
        return new RawMessageInfo(defaultInstance, "", objArr);
      case 4:
        return MeasurementConfigMessage.defaultInstance;
      case 5:
        // The volatile parser is read once without a lock and again inside it, so concurrent
        // callers create at most one EmptySchemaFactory.
        ParserProvider parserProvider2 = parser;
        if (parserProvider2 == null) {
          synchronized (MeasurementConfigMessage.class) {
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
        // Returns null, since parserProvider is never assigned.
        return parserProvider;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getItemsCount() {
    return items.size();
  }

  public final AppConfig getItem(int i) {
    return (AppConfig) items.get(i);
  }

  public final int getLevel() {
    return level;
  }

  /**
   * Falls back to the ConfigMessage default instance when config was never set, so this getter
   * does not return null.
   */
  public final ConfigMessage getConfig() {
    ConfigMessage configMessage = config;
    return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
  }
}
