/*
 * Runs after Gson reads WebsiteSettings and swaps in WidgetSettings.createDefault() when the JSON
 * has a "settings" key that is null or an empty object. Writing adds nothing.
 */
package im.crisp.client.internal.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.packet.WebsiteSettings;

public final class SettingsAdapter extends TypeHookAdapterFactory<WebsiteSettings> {
    public SettingsAdapter() {
        super(WebsiteSettings.class);
    }

    @Override
    public void onWrite(WebsiteSettings tObj, JsonElement json) {

    }

    @Override
    public void onRead(JsonElement json, WebsiteSettings tObj) {
        // Missing or empty settings fall back to the defaults
        JsonObject obj = json instanceof JsonObject ? json.getAsJsonObject() : null;
        JsonElement settings = obj != null ? obj.get("settings") : null;
        // An absent key leaves the read value untouched, while "settings": null or "settings": {}
        // both get the defaults.
        if (settings != null && (settings instanceof JsonNull || (settings instanceof JsonObject && settings.getAsJsonObject().size() == 0))) {
            tObj.settings = WidgetSettings.createDefault();
        }
    }
}
