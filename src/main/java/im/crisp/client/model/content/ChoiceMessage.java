/*
 * Holds a question with selectable choices, either decoded from JSON or built locally by
 * createIdentityPrompt from the session's identity settings. selectChoice sets the selected flag
 * on choices by label. selectedValue is transient local state that the custom serialization still
 * writes. Choices travel through Java serialization as a JSON string because Choice does not
 * implement Serializable, so readObject must mirror the order in writeObject.
 */
package im.crisp.client.model.content;

import im.crisp.client.internal.network.json.JsonCodec;
import im.crisp.client.internal.payload.event.ChatSession;
import im.crisp.client.internal.manager.ChatManager;
import im.crisp.client.model.ChatSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Data container for message choices.
 */
public final class ChoiceMessage implements MessageContent {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("text")
    private String text;

    @com.google.gson.annotations.SerializedName("choices")
    private List<Choice> choices;

    /**
     * Not part of the JSON; it is set through setSelectedValue and saved by writeObject.
     */
    private transient String selectedValue;

    private ChoiceMessage(final List<Choice> choices) {
        this.choices = choices;
    }

    /**
     * This method creates a {@link ChoiceMessage} to prompt user identification.
     *
     * @return The {@link ChoiceMessage} instance or {@code null} if {@link ChatManager} has no
     * session, or if prompting an identity is not possible.
     */
    public static ChoiceMessage createIdentityPrompt() {
        final ChatSession session = ChatManager.getInstance().getChatSession();

        if (session != null && session.settings.allowsIdentity()) {
            final EnumSet<ChatSettings.IdentityType> identityTypes = session.settings.getIdentityTypes();
            // With email and phone both enabled this yields two choices in EMAIL, PHONE order.
            // Each has its localised label and a value equal to the lower-cased label.
            final List<Choice> choices = new ArrayList<>(identityTypes.size());

            for (final ChatSettings.IdentityType identityType : identityTypes) {
                choices.add(new Choice(identityType.getLabel()));
            }

            // id and text stay null; only the choices are set.
            return new ChoiceMessage(choices);
        }

        return null;
    }

    private void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.id = (String) ois.readObject();
        this.text = (String) ois.readObject();

        // The anonymous TypeToken subclass keeps the generic List<Choice> type, so Gson builds
        // Choice objects rather than generic maps.
        final Type choiceType = new com.google.gson.reflect.TypeToken<List<Choice>>() {
        }.getType();
        this.choices = JsonCodec.getSerializer().fromJson(ois.readUTF(), choiceType);

        this.selectedValue = (String) ois.readObject();
    }

    private void writeObject(final ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.id);
        oos.writeObject(this.text);
        oos.writeUTF(JsonCodec.getSerializer().toJson(this.choices));
        oos.writeObject(this.selectedValue);
    }

    public List<Choice> getChoices() {
        return this.choices;
    }

    /**
     * Visits every choice and sets selected to whether it equals the argument, which clears any
     * earlier selection. A choice that matches none leaves all of them unselected. Because equals
     * compares labels, two choices sharing a label would both be selected.
     */
    public final void selectChoice(final Choice choice) {
        for (final Choice item : choices) {
            Choice.applySelection(item, item.equals(choice));
        }
    }

    public final void setSelectedValue(final String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public String getText() {
        return this.text;
    }

    public static final class Choice {
        @com.google.gson.annotations.SerializedName("label")
        private String label;

        @com.google.gson.annotations.SerializedName("selected")
        private boolean selected;

        @com.google.gson.annotations.SerializedName("value")
        private String value;

        /**
         * Derives the value from the label, so the label "Email" gives the value "email". A null
         * label throws NullPointerException.
         */
        public Choice(final String label) {
            this(label, false, label.toLowerCase());
        }

        private Choice(final String label,
                       final boolean selected,
                       final String value) {
            this.label = label;
            this.selected = selected;
            this.value = value;
        }

        /**
         * Static entry point through which ChoiceMessage changes the private selected flag.
         */
        public static void applySelection(final Choice choice, final boolean selected) {
            choice.setSelected(selected);
        }

        private void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public final String getLabel() {
            return this.label;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        @Override
        public boolean equals(final Object obj) {
            // Equal when it is the same object or another Choice with the same label; selected and
            // value are ignored.
            return super.equals(obj) || (obj instanceof Choice && this.label.equals(((Choice) obj).getLabel()));
        }
    }
}
