/*
 * Runs one of three background jobs chosen by mode: an HTTP GET for a fetch client, a
 * gzip-compressed HTTP upload for an upload client, or a conditional-property lookup through a
 * session manager's bound service. The fetch and upload modes post a response task to the owner's
 * worker carrying the status code, the header fields and either the body or the IOException.
 * Callers therefore get those results only through the posted task. The lookup mode instead fills
 * the shared AtomicReference and notifies it, so a thread waiting on that reference can resume.
 * The generic fields change meaning with the mode, and each constructor sets one consistent
 * combination of them.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.os.RemoteException;
import android.text.TextUtils;

import com.syremex.keyboard.sdk.di.SdkHelpers;
import com.syremex.keyboard.sdk.component.Component;
import com.syremex.keyboard.sdk.callbacks.DelegateHolder;
import com.syremex.keyboard.sdk.dispatch.HttpResponseTask;
import com.syremex.keyboard.sdk.proto.ConnectionLock;
import com.syremex.keyboard.sdk.upload.UploadResponseTask;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpTask implements Runnable {

   /**
    * Only the constructor sets this: 0 for fetch, 1 for upload, 2 for lookup. run() treats any
    * value other than 0 or 1 as the lookup.
    */
   public final int mode;
   public final Serializable source; // URL or AtomicReference
   public final Serializable value; // byte[] or String
   public final Object listener; // DelegateHolder, UploadCallback or String
   public final Component owner; // FetchClient, UploadClient or SessionManager
   public final Object headers; // Map or AppInfo
   public final String appId; // String

   // FetchClient constructor (mode 0)
   public HttpTask(FetchClient owner, String appId, URL source, DelegateHolder listener) {
      this.mode = 0;
      this.owner = owner;
      SdkHelpers.checkNotEmpty(appId);
      this.source = source;
      this.value = null;
      this.listener = listener;
      this.appId = appId;
      this.headers = null;
   }

   // UploadClient constructor (mode 1)
   public HttpTask(UploadClient owner, String appId, URL source, byte[] body, Map headers, UploadCallback listener) {
      this.mode = 1;
      this.owner = owner;
      SdkHelpers.checkNotEmpty(appId);
      this.source = source;
      this.value = body;
      this.listener = listener;
      this.appId = appId;
      this.headers = headers;
   }

   // SessionManager constructor (mode 2)
   public HttpTask(SessionManager owner, AtomicReference resultRef, String queryKey, String eventValue, AppInfo appInfo) {
      this.mode = 2;
      this.owner = owner;
      this.source = resultRef;
      // appId is always null in this mode, so run() always takes the AppInfo branch here rather
      // than the per-app query.
      this.appId = null;
      this.value = queryKey;
      this.listener = eventValue;
      this.headers = appInfo;
   }

   /**
    * Casts owner to FetchClient, so only mode 0 may call it. The result is posted to that client's
    * worker as an HttpResponseTask instead of being handled on this thread.
    */
   public final void dispatchResult(int statusCode, IOException exception, byte[] body, Map headers) {
      ((FetchClient) owner).worker().post(new HttpResponseTask(this, statusCode, exception, body, headers));
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            MeasurementLogger logger = ((MeasurementContext) ((FetchClient) owner).host).logger;
            MeasurementContext.checkInitialized(logger);
            logger.checkOnWorkerThread();
            HttpURLConnection connection = null;
            // These stay at 0 and null when the failure happens before a response arrives, and
            // they are reported that way.
            int responseCode = 0;
            Map<String, List<String>> headerFields = null;
            byte[] responseBody;
            try {
               URL url = (URL) source;
               // Briefly takes the shared connection lock before opening.
               synchronized (ConnectionLock.class) {
               }
               URLConnection urlConnection = url.openConnection();
               // A URL whose connection is not HTTP, such as a file URL, becomes an IOException
               // and takes the normal failure path.
               if (!(urlConnection instanceof HttpURLConnection)) {
                  throw new IOException("Failed to obtain HTTP connection");
               }
               connection = (HttpURLConnection) urlConnection;
               connection.setDefaultUseCaches(false);
               connection.setConnectTimeout(60000);
               connection.setReadTimeout(61000);
               // Redirects are not followed, so a 3xx code and its headers are passed back
               // unchanged.
               connection.setInstanceFollowRedirects(false);
               connection.setDoInput(true);
               responseCode = connection.getResponseCode();
               headerFields = connection.getHeaderFields();
               // Reading the body can still throw IOException. In that case the code and headers
               // already read are reported together with the error.
               responseBody = FetchClient.readResponse(connection);
            } catch (IOException e) {
               if (connection != null) {
                  connection.disconnect();
               }
               dispatchResult(responseCode, e, null, headerFields);
               return;
            } catch (Throwable t) {
               if (connection != null) {
                  connection.disconnect();
               }
               dispatchResult(responseCode, null, null, headerFields);
               throw t;
            }
            // Only reached on success. connection is non-null here because every earlier exit
            // either returns or rethrows.
            connection.disconnect();
            dispatchResult(responseCode, null, responseBody, headerFields);
            return;
         }
         case 1: {
            // Same open and configure steps as mode 0. The differences are the request headers,
            // the optional compressed body and the UploadResponseTask callback.
            Component component = (UploadClient) owner;
            MeasurementLogger logger = ((MeasurementContext) component.host).logger;
            MeasurementContext.checkInitialized(logger);
            logger.checkOnWorkerThread();
            HttpURLConnection connection = null;
            OutputStream stream = null;
            int responseCode = 0;
            Map<String, List<String>> headerFields = null;
            byte[] responseBody;
            try {
               URL url = (URL) source;
               // Briefly takes the shared connection lock before opening.
               synchronized (ConnectionLock.class) {
               }
               URLConnection urlConnection = url.openConnection();
               if (!(urlConnection instanceof HttpURLConnection)) {
                  throw new IOException("Failed to obtain HTTP connection");
               }
               connection = (HttpURLConnection) urlConnection;
               connection.setDefaultUseCaches(false);
               connection.setConnectTimeout(60000);
               connection.setReadTimeout(61000);
               connection.setInstanceFollowRedirects(false);
               connection.setDoInput(true);
               // Header keys and values are cast to String. Any other type raises
               // ClassCastException, which takes the Throwable branch and is rethrown.
               Map map = (Map) headers;
               if (map != null) {
                  for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                     connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                  }
               }

               // With a null body, output is never enabled and no Content-Encoding header is
               // added.
               if ((byte[]) value != null) {
                  byte[] compressed = ((UploadClient) owner).utils().gzip((byte[]) value);
                  ((UploadClient) owner).log().verbose.reportNumber(compressed.length, "Uploading data. size");
                  connection.setDoOutput(true);
                  connection.addRequestProperty("Content-Encoding", "gzip");
                  // The declared length is the compressed size and must match the bytes written
                  // next. For example, 1000 input bytes that gzip to 300 give a fixed length of
                  // 300.
                  connection.setFixedLengthStreamingMode(compressed.length);
                  connection.connect();
                  stream = connection.getOutputStream();
                  stream.write(compressed);
                  stream.close();
                  // Only a stream that failed while writing is closed again below.
                  stream = null;
               }

               responseCode = connection.getResponseCode();
               headerFields = connection.getHeaderFields();
               responseBody = UploadClient.readResponse(connection);
            } catch (IOException e) {
               // A close failure during cleanup is only logged, so the original IOException still
               // reaches the callback.
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (IOException closeError) {
                     Logger2 log = component.log();
                     log.error.report(Logger2.wrap(appId), "Error closing HTTP compressed POST connection output stream. appId", closeError);
                  }
               }
               if (connection != null) {
                  connection.disconnect();
               }
               component.worker().post(new UploadResponseTask(appId, (UploadCallback) listener, responseCode, e, null, headerFields));
               return;
            } catch (Throwable t) {
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (IOException closeError) {
                     Logger2 log = component.log();
                     log.error.report(Logger2.wrap(appId), "Error closing HTTP compressed POST connection output stream. appId", closeError);
                  }
               }
               if (connection != null) {
                  connection.disconnect();
               }
               component.worker().post(new UploadResponseTask(appId, (UploadCallback) listener, responseCode, null, null, headerFields));
               throw t;
            }
            connection.disconnect();
            component.worker().post(new UploadResponseTask(appId, (UploadCallback) listener, responseCode, null, responseBody, headerFields));
            return;
         }
         default:
            // The notify in finally requires holding this reference's monitor. Any thread waiting
            // on the reference wakes only after this block ends.
            synchronized ((AtomicReference) source) {
               try {
                  SessionManager manager = (SessionManager) owner;
                  MeasurementService service = manager.service;
                  // With no bound service the error is logged and the result becomes an empty list
                  // instead of staying unset.
                  if (service == null) {
                     manager.log().error.reportArgs("(legacy) Failed to get conditional properties; not connected to service", Logger2.wrap(appId), (String) value, (String) listener);
                     ((AtomicReference) source).set(Collections.emptyList());
                  } else {
                     List list;
                     // The AppInfo-based query is used when appId is empty. The per-app query runs
                     // only with a non-empty appId.
                     if (TextUtils.isEmpty(appId)) {
                        SdkHelpers.checkNotNull((AppInfo) headers);
                        list = service.getConditionalProperties((String) value, (String) listener, (AppInfo) headers);
                     } else {
                        list = service.getConditionalPropertiesForApp(appId, (String) value, (String) listener);
                     }
                     ((AtomicReference) source).set(list);
                     ((SessionManager) owner).onServiceUsed();
                  }
               } catch (RemoteException e) {
                  ((SessionManager) owner).log().error.reportArgs("(legacy) Failed to get conditional properties; remote exception", Logger2.wrap(appId), (String) value, e);
                  ((AtomicReference) source).set(Collections.emptyList());
               } finally {
                  ((AtomicReference) source).notify();
               }
            }
      }
   }
}
