package me.pelbemex.ui;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import java.lang.Override;
import java.lang.String;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import me.pelbemex.common.DeepLinkIntent;
import me.pelbemex.ui.chat.OpenChatDeepLinkActivity;

/**
 * The registry that DeepLinkDispatch's processor makes for {@link AppDeepLinkModule} from the
 * {@code @DeepLink} annotations in the app, written by hand in its style.
 */
public final class AppDeepLinkModuleLoader implements Parser {
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.<DeepLinkEntry>asList(
    new DeepLinkEntry("example://site.example/open-live", DeepLinkEntry.Type.CLASS, OpenChatDeepLinkActivity.class, null),
    new DeepLinkEntry("pelbemex-app://balloon/histories", DeepLinkEntry.Type.METHOD, DeepLinkIntent.class, "processDeepLinkBalloonHistories"),
    new DeepLinkEntry("pelbemex-app://offerwall", DeepLinkEntry.Type.METHOD, DeepLinkIntent.class, "processDeepLinkOfferwall"),
    new DeepLinkEntry("pelbemex-app://payment", DeepLinkEntry.Type.METHOD, DeepLinkIntent.class, "processDeepLinkPayment"),
    new DeepLinkEntry("pelbemex-app://web", DeepLinkEntry.Type.METHOD, DeepLinkIntent.class, "web")
  ));

  @Override
  public DeepLinkEntry parseUri(String uri) {
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    return null;
  }
}
