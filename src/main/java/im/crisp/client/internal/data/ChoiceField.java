package im.crisp.client.internal.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.internal.channel.ChatState.Identity.VerificationType;
import im.crisp.client.internal.channel.WidgetSettings.ContactMethod;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.packet.WebsiteSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>Private</b> Class {@code ChoiceField} representing choice field sent through the chat message.
 */

public final class ChoiceField implements MessageContent {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("choices")
    private List<Choice> choices;
    /**
     * Transient, yet writeObject and readObject carry it explicitly, so the chosen value survives
     * Java serialization.
     */
    private transient String value;

    //---------------
    //  CONSTRUCTOR
    //---------------

    /**
     * Private {@code ChoiceField} constructor.
     *
     * @param choices List of possible choices.
     */

    private ChoiceField(List<Choice> choices) {
        // Only createFor calls this, so id and text stay null until filled by field mapping or
        // readObject.
        this.choices = choices;
    }

    //------------
    //  METHODS
    //------------

    /**
     * Private read-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param ois {@code ObjectInputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // The order is id, text, choices, value and must match writeObject exactly.
        this.id = (String) ois.readObject();
        this.text = (String) ois.readObject();
        Type choicesType = new TypeToken<List<Choice>>() {
        }.getType();
        Gson gson = GsonProvider.getGson();
        // Choice itself is never passed to writeObject. The list is turned into a single string on
        // write and parsed back here with the same provider.
        String choicesJson = ois.readUTF();
        TypeToken<?> choicesToken = TypeToken.get(choicesType);
        // Choices are stored as JSON text
        this.choices = (List<Choice>) (choicesJson == null ? null : gson.fromJson(new StringReader(choicesJson), choicesToken));
        this.value = (String) ois.readObject();
    }

    /**
     * Private write-object method for the {@link java.io.Serializable} Interface.
     * Make sure fields are in the correct order.
     *
     * @param oos {@code ObjectOutputStream}.
     * @throws IOException Becomes visible to app, library should always handle 100% of the case.
     */

    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        oos.writeObject(this.id);
        oos.writeObject(this.text);
        // writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException
        // beyond that, which bounds how many choices can be stored.
        oos.writeUTF(GsonProvider.getGson().toJson(this.choices));
        oos.writeObject(this.value);
    }

    /**
     * Set a new value to choice field.
     *
     * @param newValue The new value.
     */

    public final void setValue(String newValue) {
        this.value = newValue;
    }

    /**
     * Method that selects the choice (based on the value evaluated).
     *
     * @param method The {@link ContactMethod}.
     */

    public final void selectByLabel(ContactMethod method) {
        // Selects each choice whose value equals the method's lowercased label and clears all
        // others. With a null method every choice is cleared, since equals(null) is false. The
        // choices list must not be null.
        for (Choice choice : this.choices) {
            choice.applySelected(choice, choice.getValue().equals(
                            method != null ?
                                    method.getLabel().toLowerCase()
                                    : null
                    )
            );
        }
    }

    /**
     * Method that selects the given choice.
     *
     * @param choice The choice {@code Object}.
     */

    public final void selectChoice(Choice choice) {
        // Selection follows Choice.equals, so every choice sharing the argument's label is
        // selected and the rest are cleared. A null argument clears all of them.
        for (Choice _choice : this.choices) {
            _choice.applySelected(_choice, _choice.equals(choice));
        }
    }

    //-------------
    //   GETTERS
    //-------------

    /**
     * Obtain the list of possible choices.
     *
     * @return List of possible choices.
     */

    public List<Choice> getChoices() {
        return this.choices;
    }

    /**
     * Obtain value associated with choice field.
     *
     * @return The value.
     */

    public final String getValue() {
        return this.value;
    }

    /**
     * Obtain text of choice field.
     *
     * @return The text.
     */

    public String getText() {
        return this.text;
    }

    //-------------------------
    //  PUBLIC STATIC METHODS
    //-------------------------

    /**
     * Method that creates a list of possible choices, following the contact method associated
     * with the verification type.
     *
     * @param answerVerification The {@link VerificationType}.
     * @return {@link ChoiceField}, or {@code null} if no contact method is available.
     */

    public static ChoiceField createFor(@NonNull VerificationType answerVerification) {
        // Returns null when settings are not loaded or no contact channel is configured.
        final WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        if (websiteSettings == null || !websiteSettings.settings.hasContactChannel()) {
            return null;
        }
        AbstractCollection<ContactMethod> contactMethods = websiteSettings.settings.getContactMethods();
        // Sized to the number of methods. Only EMAIL and PHONE add entries, so the list can be
        // shorter than that, or empty.
        List<Choice> choices = new ArrayList<>(contactMethods.size());
        for (ContactMethod contactMethod : contactMethods) {
            Choice choice = null;
            // Any other contact method leaves choice null and is skipped below.
            switch (contactMethod) {
                case EMAIL:
                    // Selected only when the requested verification type matches this method, so
                    // only the matching choice starts selected.
                    choice = new Choice(contactMethod.getLabel(),
                            answerVerification == VerificationType.EMAIL
                    );
                    break;
                case PHONE:
                    choice = new Choice(contactMethod.getLabel(),
                            answerVerification == VerificationType.PHONE
                    );
                    break;
            }
            if (choice != null) {
                choices.add(choice);
            }
        }
        return new ChoiceField(choices);
    }

    //-----------------------
    //  PUBLIC STATIC CLASS
    //-----------------------

    /**
     * Public static class representing a single choice from list.
     */

    public static final class Choice {

        @SerializedName("label")
        private String label;
        @SerializedName("selected")
        private boolean selected;
        @SerializedName("value")
        private String value;

        /**
         * Public constructor for choice {@code Object}.
         *
         * @param label    The label of choice.
         * @param selected Indicate whether choice is currently selected by user or not.
         */

        public Choice(@NonNull String label,
                      boolean selected) {
            // The value is the lowercased label, e.g. label "Phone" gives value "phone".
            // selectByLabel compares against this value.
            this(label, selected, label.toLowerCase());
        }

        /**
         * Basic constructor for choice {@code Object}.
         *
         * @param label    The label of choice.
         * @param selected Indicate whether choice is currently selected by user or not.
         * @param value    The choice value ({@link String}).
         */

        private Choice(String label, boolean selected, String value) {
            this.label = label;
            this.selected = selected;
            this.value = value;
        }

        /**
         * Get the label value of choice from list.
         *
         * @return Get the label value of choice from list.
         */

        public final String getLabel() {
            return this.label;
        }

        /**
         * Select or unselect a single choice on the list.
         *
         * @param _this    The choice {@code Object}.
         * @param selected Indicate whether choice is currently selected by user or not.
         */

        public static void applySelected(Choice _this, boolean selected) {
            // Static helper that only forwards to setSelected on the given instance.
            _this.setSelected(selected);
        }

        /**
         * Method that set selected field of choice.
         *
         * @param selected Indicate whether choice is currently selected by user or not.
         */

        private void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Obtain the internal value of the current choice.
         *
         * @return The value of choice.
         */

        public final String getValue() {
            return this.value;
        }

        /**
         * Whether the current choice is selected or not.
         *
         * @return A boolean.
         */

        public final boolean isSelected() {
            return this.selected;
        }

        /**
         * Method that compares the instance to another {@code Object}.
         *
         * @param object The {@code Object} to compare.
         * @return A boolean.
         */

        @Override
        public boolean equals(Object object) {
            // Two choices are equal when they are the same object or share a label. selected and
            // value are ignored, and label must be non-null.
            return super.equals(object) || (object instanceof Choice && this.label.equals(((Choice) object).getLabel()));
        }

    }

}
