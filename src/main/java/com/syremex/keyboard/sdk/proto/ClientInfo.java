/*
 * Message carrying two string fields, an app version and a build id, both empty by default. Like
 * the other messages here, it has one shared default instance that is created and registered when
 * the class loads. It answers the runtime's dynamicMethod calls through a slot table in
 * ClientInfoMethodTable, and it creates one parser lazily under a class lock.
 */
package com.syremex.keyboard.sdk.proto;

public final class ClientInfo extends GeneratedMessage {
    private int bitField0;
    private String appVersion = "";
    private String buildId = "";

    private static final ClientInfo DEFAULT_INSTANCE;
    private static volatile ParserProvider parser;

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBuildId() {
        return buildId;
    }

    @Override
    public Object dynamicMethod(int i) {
        switch (ClientInfoMethodTable.methodMap[i - 1]) {
            case 1:
                return new ClientInfo();
            case 2:
                // Unlike AppConfig, slot 2 here returns a MessageTemplate built from 9 and null
                // rather than a dedicated builder class.
                return new MessageTemplate(9, (Object) null);
            case 3:
                Object[] objects = new Object[]{
                        "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is re-read under the lock, so only one parser is ever
                // published even when several threads race on the first call.
                ParserProvider tempParser = parser;
                if (tempParser == null) {
                    synchronized (ClientInfo.class) {
                        tempParser = parser;
                        if (tempParser == null) {
                            tempParser = new EmptySchemaFactory();
                            parser = tempParser;
                        }
                    }
                }
                return tempParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        GeneratedMessage.registerDefaultInstance(ClientInfo.class, clientInfo);
    }
}
