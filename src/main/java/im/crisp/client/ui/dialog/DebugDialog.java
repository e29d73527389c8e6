/*
 * Offers a test panel of text fields, two spinners and buttons, each button forwarding one field's
 * value to a static Crisp call such as configure, setTokenID, setSessionInt or pushSessionEvent,
 * with a toast or a field error as feedback. onCreate opens a SharedPreferences store held in a
 * static field, which onCreateView reads to refill the token field and setToken and resetToken
 * write, so onCreate must run first. Spinner picks land in selectedCompany and selectedColor by
 * position, and event data pairs collect in eventData across addEventData clicks until setEvent
 * sends them with the event and clears the map.
 */
package im.crisp.client.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.Crisp;
import com.cyvatro.rabex.R;
import im.crisp.client.data.Company;
import im.crisp.client.data.Employment;
import im.crisp.client.data.Geolocation;
import im.crisp.client.data.SessionEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DebugDialog extends DialogFragment implements AdapterView.OnItemSelectedListener {
  /**
   * Name of the private SharedPreferences file; the token entry key is built from it with a
   * suffix.
   */
  private static final String PREFERENCES_NAME = "im.crisp.client.DEBUG_PREFERENCES";
  private static final String TOKEN_ID_KEY = PREFERENCES_NAME + ".TOKEN_ID";

  /**
   * Indexed by the color spinner's position in onItemSelected, so the order must match the entries
   * of the crisp_debug_event_colors array resource.
   */
  private static final List<SessionEvent.Color> EVENT_COLORS = Arrays.asList(
      SessionEvent.Color.BLACK,
      SessionEvent.Color.BLUE,
      SessionEvent.Color.BROWN,
      SessionEvent.Color.GREEN,
      SessionEvent.Color.GREY,
      SessionEvent.Color.ORANGE,
      SessionEvent.Color.PINK,
      SessionEvent.Color.PURPLE,
      SessionEvent.Color.RED,
      SessionEvent.Color.YELLOW
  );
  /**
   * Shared by every instance and opened once, from the first onCreate.
   */
  private static SharedPreferences preferences;
  private static Company SAMPLE_COMPANY;
  private static Company GOOGLE_COMPANY;
  private static final List<Company> COMPANIES;

  static {
    // If a URL fails to parse, the stack trace is printed and the company field stays null, so
    // COMPANIES would hold a null at that position.
    try {
      SAMPLE_COMPANY =
          new Company(
              "Sample Company",
              new URL("https://company.example/en/"),
              "Give your customer experience a human touch",
              new Employment("CTO", "Software Engineer"),
              new Geolocation("Nantes", "FR"));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    try {
      GOOGLE_COMPANY =
          new Company(
              "Google",
              new URL("https://www.google.com/"),
              "I'm Feeling Lucky",
              new Employment("CEO", "Earth owner"),
              new Geolocation("Palo Alto", "US"));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    // Indexed by the company spinner's position, so its order must match crisp_debug_companies:
    // position 0 gives SAMPLE_COMPANY, 1 gives GOOGLE_COMPANY.
    COMPANIES = Arrays.asList(SAMPLE_COMPANY, GOOGLE_COMPANY);
  }

  /**
   * Both stay null until onItemSelected fires for their spinner; setCompany and setEvent refuse to
   * act while they are null.
   */
  private SessionEvent.Color selectedColor;
  private Company selectedCompany;
  /**
   * Pending event data, built up by addEventData and reset to null after each pushed event; values
   * are only Integer, Boolean or String.
   */
  private HashMap<String, Object> eventData;

  private AppCompatSpinner companySpinner;
  private AppCompatSpinner colorSpinner;

  private AppCompatEditText websiteInput;
  private AppCompatEditText tokenIdInput;
  private AppCompatEditText sessionKeyInput;
  private AppCompatEditText sessionValueInput;
  private AppCompatEditText eventNameInput;
  private AppCompatEditText eventKeyInput;
  private AppCompatEditText eventValueInput;
  private AppCompatEditText segmentInput;
  private AppCompatEditText avatarInput;
  private AppCompatEditText mailInput;
  private AppCompatEditText nicknameInput;
  private AppCompatEditText phoneInput;

  public static DebugDialog newInstance() {
    return new DebugDialog();
  }

  private void resetChatSession() {
    // Actions that show a toast through ctx first return early when the fragment is not attached,
    // since getContext() is then null.
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Toast.makeText(ctx, "Reset Chat Session", Toast.LENGTH_SHORT).show();
    // Passes the application context, which outlives this dialog.
    Crisp.resetChatSession(ctx.getApplicationContext());
  }

  /**
   * Returns true only when a company was selected and handed to Crisp; the click handler ignores
   * the result.
   */
  private boolean setCompany() {
    Context ctx = getContext();
    if (ctx == null) {
      return false;
    }
    if (this.selectedCompany != null) {
      Crisp.setUserCompany(this.selectedCompany);
      return true;
    } else {
      Toast.makeText(ctx, "No company selected, cancel", Toast.LENGTH_SHORT).show();
      return false;
    }
  }

  private void setWebsite() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    // An empty field yields an empty string rather than null, so the error branch runs only when
    // getText() returns null.
    Editable input = this.websiteInput.getText();
    String website = null;
    if (input != null) {
      website = input.toString();
    }
    if (website == null) {
      this.websiteInput.setError(getString(R.string.crisp_debug_website_error));
    } else {
      // Crisp.configure gets the application context and the raw field text unchanged.
      Crisp.configure(ctx.getApplicationContext(), website);
      this.websiteInput.setError(null);
      Toast.makeText(ctx, "Website set", Toast.LENGTH_SHORT).show();
    }
  }

  private void setToken() {
    Editable input = this.tokenIdInput.getText();
    String tokenID = null;
    // Only a generated token is saved; a token typed by hand is passed to Crisp but not written to
    // preferences, so the field comes back with the last generated one or empty.
    if ((input != null) && (input.length() > 0)) {
      tokenID = input.toString();
    }
    // Without an entered token, a random one is generated and remembered
    if (tokenID == null) {
      tokenID = UUID.randomUUID().toString();
      this.tokenIdInput.setText(tokenID);

      // apply() writes asynchronously, so the click does not block on disk.
      preferences.edit().putString(TOKEN_ID_KEY, tokenID).apply();
    }

    Crisp.setTokenID(tokenID);
    Toast.makeText(this.getContext(), "Token set", Toast.LENGTH_SHORT).show();
  }

  private void resetToken() {
    this.tokenIdInput.setText(null);

    // Removing the key means the next onCreateView leaves the token field empty.
    preferences.edit().remove(TOKEN_ID_KEY).apply();

    Crisp.setTokenID(null);
    Toast.makeText(this.getContext(), "Token reset", Toast.LENGTH_SHORT).show();
  }

  private void setSessionData() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input;
    String key = null;
    input = this.sessionKeyInput.getText();
    // Both key and value must be non-empty; an empty field leaves its variable null and leads to
    // the error toast.
    if ((input != null) && (input.length() > 0)) {
      key = input.toString();
    }
    String value = null;
    input = this.sessionValueInput.getText();
    if ((input != null) && (input.length() > 0)) {
      value = input.toString();
    }

    if ((key != null) && (value != null)) {
      // The value is sent as an int, a boolean or a string, in that order of preference
      try {
        // For example "42" becomes setSessionInt(key, 42), "TRUE" or "False" become booleans
        // through the lower-case comparison, and "4.5" or "2147483648" fail parseInt and are sent
        // as strings.
        Crisp.setSessionInt(key, Integer.parseInt(value));
      } catch (NumberFormatException ignored) {
        if ("true".equals(value.toLowerCase())) {
          Crisp.setSessionBool(key, true);
        } else if ("false".equals(value.toLowerCase())) {
          Crisp.setSessionBool(key, false);
        } else {
          Crisp.setSessionString(key, value);
        }
      }
      Toast.makeText(ctx, "Session data set", Toast.LENGTH_SHORT).show();
      // The inputs are cleared only after a successful set, so a rejected pair stays editable.
      this.sessionKeyInput.setText(null);
      this.sessionValueInput.setText(null);
    } else {
      Toast.makeText(ctx, "Empty session data key and/or value", Toast.LENGTH_SHORT).show();
    }
  }

  private void setEvent() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input;
    String name = null;
    input = this.eventNameInput.getText();
    if ((input != null) && (input.length() > 0)) {
      name = input.toString();
    }

    // The color comes from the spinner, not a text field, so it is null only before the color
    // spinner has reported a selection.
    SessionEvent.Color color = this.selectedColor;

    if ((name != null) && (color != null)) {
      SessionEvent event = new SessionEvent(name, color);

      // eventData is null when no pairs were added since the last pushed event; the event is then
      // sent without data.
      if (this.eventData != null) {
        for (Map.Entry<String, Object> entry : this.eventData.entrySet()) {
          Object value = entry.getValue();

          if (value instanceof Integer) {
            event.setInt(entry.getKey(), (Integer) value);
          } else if (value instanceof Boolean) {
            event.setBool(entry.getKey(), (Boolean) value);
          } else {
            // The cast holds because addEventData stores only Integer, Boolean or String values.
            event.setString(entry.getKey(), (String) value);
          }
        }
      }

      Crisp.pushSessionEvent(event);

      Toast.makeText(ctx, "Event set", Toast.LENGTH_SHORT).show();

      this.eventNameInput.setText(null);
      // Dropping the map makes the next event start with no data; when name or color is missing,
      // the pending pairs are kept for the next attempt.
      this.eventData = null;
    } else {
      Toast.makeText(ctx, "Empty event name and/or color", Toast.LENGTH_SHORT).show();
    }
  }

  private void addEventData() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input;
    String key = null;
    input = this.eventKeyInput.getText();
    if ((input != null) && (input.length() > 0)) {
      key = input.toString();
    }
    String value = null;
    input = this.eventValueInput.getText();
    if ((input != null) && (input.length() > 0)) {
      value = input.toString();
    }

    if ((key == null) || (value == null)) {
      Toast.makeText(ctx, "Event data key and/or value empty", Toast.LENGTH_SHORT).show();
      return;
    }

    if (this.eventData == null) {
      // Created lazily on the first pair, with a small initial capacity that HashMap grows as
      // needed.
      this.eventData = new HashMap<>(1);
    }

    // The value is stored as an int, a boolean or a string, in that order of preference
    try {
      // Putting an existing key replaces its value, so the last pair typed for a key wins; for
      // example "count"="3" then "count"="yes" leaves the String "yes".
      this.eventData.put(key, Integer.parseInt(value));
    } catch (NumberFormatException ignored) {
      if ("true".equals(value.toLowerCase())) {
        this.eventData.put(key, true);
      } else if ("false".equals(value.toLowerCase())) {
        this.eventData.put(key, false);
      } else {
        this.eventData.put(key, value);
      }
    }

    // The toast echoes the raw text, not the converted value.
    Toast.makeText(ctx, "Event data set(" + key + ", " + value + ")", Toast.LENGTH_SHORT).show();

    this.eventKeyInput.setText(null);
    this.eventValueInput.setText(null);
  }

  private void setSegment() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    // As with the website, only a null Editable leads to the segment error; an empty field sends
    // an empty segment.
    Editable input = this.segmentInput.getText();
    String segment = null;
    if (input != null) {
      segment = input.toString();
    }
    if (segment == null) {
      this.segmentInput.setError(getString(R.string.crisp_debug_segment_error));
    } else {
      Crisp.setSessionSegment(segment);
      this.segmentInput.setError(null);
      Toast.makeText(ctx, "Segment set", Toast.LENGTH_SHORT).show();
    }
  }

  private void setAvatar() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input = this.avatarInput.getText();
    String avatar = null;
    if (input != null) {
      avatar = input.toString();
    }
    // The boolean returned by setUserAvatar picks the branch: false shows the avatar error; on
    // true the same value is passed to setUserAvatar once more before the success toast.
    if ((input == null) || !Crisp.setUserAvatar(avatar)) {
      this.avatarInput.setError(getString(R.string.crisp_debug_avatar_error));
    } else {
      Crisp.setUserAvatar(avatar);
      this.avatarInput.setError(null);
      Toast.makeText(ctx, "Avatar set", Toast.LENGTH_SHORT).show();
    }
  }

  private void setMail() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input = this.mailInput.getText();
    String mail = null;
    if (input != null) {
      mail = input.toString();
    }
    // setUserEmail is called inside the condition, so the value is already sent when it returns
    // true and the branch only updates the feedback.
    if ((input == null) || !Crisp.setUserEmail(mail)) {
      this.mailInput.setError(getString(R.string.crisp_debug_mail_error));
    } else {
      this.mailInput.setError(null);
      Toast.makeText(ctx, "Mail set", Toast.LENGTH_SHORT).show();
    }
  }

  private void setNickname() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input = this.nicknameInput.getText();
    String nickname = null;
    if (input != null) {
      nickname = input.toString();
    }
    // No check on the nickname's content: any text, including an empty one, is passed to
    // setUserNickname.
    if (input == null) {
      this.nicknameInput.setError(getString(R.string.crisp_debug_nickname_error));
    } else {
      Crisp.setUserNickname(nickname);
      this.nicknameInput.setError(null);
      Toast.makeText(ctx, "Nickname set", Toast.LENGTH_SHORT).show();
    }
  }

  private void setPhone() {
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Editable input = this.phoneInput.getText();
    String phone = null;
    if (input != null) {
      phone = input.toString();
    }
    // Same pattern as setMail: setUserPhone sets the value and its result decides between the
    // phone error and the toast.
    if ((input == null) || !Crisp.setUserPhone(phone)) {
      this.phoneInput.setError(getString(R.string.crisp_debug_phone_error));
    } else {
      this.phoneInput.setError(null);
      Toast.makeText(ctx, "Phone set", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Click handlers, each wired in onCreateView to one button and ignoring the View argument.
   */
  private void onResetSessionClick(View view) {
    this.resetChatSession();
  }

  private void onCompanyClick(View view) {
    this.setCompany();
  }

  private void onWebsiteClick(View view) {
    this.setWebsite();
  }

  private void onTokenSetClick(View view) {
    this.setToken();
  }

  private void onTokenResetClick(View view) {
    this.resetToken();
  }

  private void onSessionSetClick(View view) {
    this.setSessionData();
  }

  private void onSetEventClick(View view) {
    this.setEvent();
  }

  private void onAddEventDataClick(View view) {
    this.addEventData();
  }

  private void onSegmentClick(View view) {
    this.setSegment();
  }

  private void onAvatarClick(View view) {
    this.setAvatar();
  }

  private void onMailClick(View view) {
    this.setMail();
  }

  private void onPhoneClick(View view) {
    this.setPhone();
  }

  private void onNicknameClick(View view) {
    this.setNickname();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog theme is looked up by name in the Crisp context's package; getIdentifier returns
    // 0 when no such style exists, and setStyle then keeps the default theme.
    this.setStyle(
        STYLE_NORMAL,
        this.getResources()
            .getIdentifier("CrispTheme.Dialog.Debug", "style", Crisp.getContext().getPackageName()));
    // Only the first instance opens the preferences; later ones reuse the static reference.
    if (DebugDialog.preferences == null) {
      DebugDialog.preferences = Crisp.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // requestFeature must run before the window gets its content, which is why it precedes
    // inflation; it hides the dialog's title bar.
    this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View dialogView = inflater.inflate(R.layout.crisp_fragment_dialog_debug, container, false);

    // The spinner labels come from string-array resources, while the values they stand for come
    // from COMPANIES and EVENT_COLORS by position.
    ArrayAdapter<CharSequence> companies =
        ArrayAdapter.createFromResource(
            this.getContext(), R.array.crisp_debug_companies, android.R.layout.simple_spinner_item);
    companies.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    this.companySpinner = dialogView.findViewById(R.id.spinner_company);
    this.companySpinner.setAdapter(companies);
    // This dialog listens to both spinners; onItemSelected tells them apart by comparing the
    // parent view.
    this.companySpinner.setOnItemSelectedListener(this);

    ArrayAdapter<CharSequence> colors =
        ArrayAdapter.createFromResource(
            this.getContext(), R.array.crisp_debug_event_colors, android.R.layout.simple_spinner_item);
    colors.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    this.colorSpinner = dialogView.findViewById(R.id.spinner_event_color);
    this.colorSpinner.setAdapter(colors);
    this.colorSpinner.setOnItemSelectedListener(this);

    this.websiteInput = dialogView.findViewById(R.id.text_website);
    this.tokenIdInput = dialogView.findViewById(R.id.text_token_id);
    // A token saved by setToken is shown again; null leaves the field empty.
    String tokenID = preferences.getString(TOKEN_ID_KEY, null);
    this.tokenIdInput.setText(tokenID);
    this.sessionKeyInput = dialogView.findViewById(R.id.text_session_data_key);
    this.sessionValueInput = dialogView.findViewById(R.id.text_session_data_value);
    this.eventNameInput = dialogView.findViewById(R.id.text_event_name);
    this.eventKeyInput = dialogView.findViewById(R.id.text_event_key);
    this.eventValueInput = dialogView.findViewById(R.id.text_event_value);
    this.segmentInput = dialogView.findViewById(R.id.text_segment);
    this.avatarInput = dialogView.findViewById(R.id.text_avatar);
    this.mailInput = dialogView.findViewById(R.id.text_mail);
    this.nicknameInput = dialogView.findViewById(R.id.text_nickname);
    this.phoneInput = dialogView.findViewById(R.id.text_phone);

    // Each button gets a lambda that forwards to its click handler, which runs the matching
    // action.
    dialogView
        .findViewById(R.id.button_website_set)
        .setOnClickListener(
            (View view) -> {
              this.onWebsiteClick(view);
            });
    dialogView
        .findViewById(R.id.button_set_token_id)
        .setOnClickListener(
            (View view) -> {
              this.onTokenSetClick(view);
            });
    dialogView
        .findViewById(R.id.button_reset_token_id)
        .setOnClickListener(
            (View view) -> {
              this.onTokenResetClick(view);
            });
    dialogView
        .findViewById(R.id.button_set_session_data)
        .setOnClickListener(
            (View view) -> {
              this.onSessionSetClick(view);
            });
    dialogView
        .findViewById(R.id.button_add_event_data)
        .setOnClickListener(
            (View view) -> {
              this.onAddEventDataClick(view);
            });
    dialogView
        .findViewById(R.id.button_set_event)
        .setOnClickListener(
            (View view) -> {
              this.onSetEventClick(view);
            });
    dialogView
        .findViewById(R.id.button_set_segment)
        .setOnClickListener(
            (View view) -> {
              this.onSegmentClick(view);
            });
    dialogView
        .findViewById(R.id.button_reset_session)
        .setOnClickListener(
            (View view) -> {
              this.onResetSessionClick(view);
            });
    dialogView
        .findViewById(R.id.button_avatar_set)
        .setOnClickListener(
            (View view) -> {
              this.onAvatarClick(view);
            });
    dialogView
        .findViewById(R.id.button_set_company)
        .setOnClickListener(
            (View view) -> {
              this.onCompanyClick(view);
            });
    dialogView
        .findViewById(R.id.button_nickname_set)
        .setOnClickListener(
            (View view) -> {
              this.onNicknameClick(view);
            });
    dialogView
        .findViewById(R.id.button_mail_set)
        .setOnClickListener(
            (View view) -> {
              this.onMailClick(view);
            });
    dialogView
        .findViewById(R.id.button_phone_set)
        .setOnClickListener(
            (View view) -> {
              this.onPhoneClick(view);
            });

    return dialogView;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Both checks run on every call; a callback from the company spinner sets only selectedCompany
    // and one from the color spinner only selectedColor.
    if (parent.equals(this.companySpinner)) {
      this.selectedCompany = COMPANIES.get(position);
    }

    if (parent.equals(this.colorSpinner)) {
      // get(position) throws IndexOutOfBoundsException when the position is past the list end, so
      // each resource array may hold at most as many entries as its list.
      this.selectedColor = EVENT_COLORS.get(position);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
