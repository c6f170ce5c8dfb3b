package me.pelbemex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.core.app.TaskStackBuilder;
import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import java.lang.Class;
import java.lang.IllegalAccessException;
import java.lang.NoSuchMethodException;
import java.lang.NullPointerException;
import java.lang.String;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The dispatcher that DeepLinkDispatch's processor makes for {@link DeepLinkActivity}'s
 * {@code @DeepLinkHandler}, written by hand in its style: it finds the link's entry, starts the
 * activity or the intents of the annotated method, and hands the link's query parameters, "deep_link_uri"
 * and "is_deep_link_flag" to the last one.
 */
public final class DeepLinkDelegate {
  private static final String TAG = "DeepLinkDelegate";

  private final AppDeepLinkModuleLoader appDeepLinkModuleLoader;

  public DeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
    this.appDeepLinkModuleLoader = appDeepLinkModuleLoader;
  }

  private DeepLinkEntry findEntry(String uriString) {
    return appDeepLinkModuleLoader.parseUri(uriString);
  }

  public DeepLinkResult dispatchFrom(Activity activity) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    return dispatchFrom(activity, activity.getIntent());
  }

  public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    if (sourceIntent == null) {
      throw new NullPointerException("sourceIntent == null");
    }
    Uri uri = sourceIntent.getData();
    if (uri == null) {
      return createResult(false, null, "No Uri in given activity's intent.");
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = findEntry(uriString);
    if (entry == null) {
      return createResult(false, uri, "No registered entity to handle deep link: " + uriString);
    }
    DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
    Map<String, String> parameterMap = entry.getParameters(uriString);
    for (String queryParameter : deepLinkUri.queryParameterNames()) {
      for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
        if (parameterMap.containsKey(queryParameter)) {
          Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
        }
        parameterMap.put(queryParameter, queryParameterValue);
      }
    }
    parameterMap.put(DeepLink.URI, uriString);
    Bundle parameters;
    if (sourceIntent.getExtras() != null) {
      parameters = new Bundle(sourceIntent.getExtras());
    } else {
      parameters = new Bundle();
    }
    for (Map.Entry<String, String> parameterEntry : parameterMap.entrySet()) {
      parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
    }
    try {
      Class<?> c = entry.getActivityClass();
      Intent newIntent;
      TaskStackBuilder taskStackBuilder = null;
      if (entry.getType() == DeepLinkEntry.Type.CLASS) {
        newIntent = new Intent(activity, c);
      } else {
        Method method = c.getMethod(entry.getMethod(), Context.class);
        if (method.getReturnType().equals(TaskStackBuilder.class)) {
          taskStackBuilder = (TaskStackBuilder) method.invoke(c, activity);
          if (taskStackBuilder.getIntentCount() == 0) {
            return createResult(false, uri, "Could not deep link to method: " + entry.getMethod() + " intents length == 0");
          }
          newIntent = taskStackBuilder.editIntentAt(taskStackBuilder.getIntentCount() - 1);
        } else {
          newIntent = (Intent) method.invoke(c, activity);
        }
      }
      if (newIntent.getAction() == null) {
        newIntent.setAction(sourceIntent.getAction());
      }
      if (newIntent.getData() == null) {
        newIntent.setData(sourceIntent.getData());
      }
      newIntent.putExtras(parameters);
      newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
      newIntent.putExtra(DeepLink.REFERRER_URI, uri);
      if (activity.getCallingActivity() != null) {
        newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      }
      if (taskStackBuilder != null) {
        taskStackBuilder.startActivities();
      } else {
        activity.startActivity(newIntent);
      }
      return createResult(true, uri, null);
    } catch (NoSuchMethodException exception) {
      return createResult(false, uri, "Deep link to non-existent method: " + entry.getMethod());
    } catch (IllegalAccessException exception) {
      return createResult(false, uri, "Could not deep link to method: " + entry.getMethod());
    } catch (InvocationTargetException exception) {
      return createResult(false, uri, "Could not deep link to method: " + entry.getMethod());
    }
  }

  private static DeepLinkResult createResult(boolean successful, Uri uri, String errorMessage) {
    if (!successful) {
      Log.e(TAG, errorMessage);
    }
    return new DeepLinkResult(successful, uri != null ? uri.toString() : null, errorMessage);
  }
}
