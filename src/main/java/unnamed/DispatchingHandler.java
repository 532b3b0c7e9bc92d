/*
 * Implements several unrelated callback and key-handling interfaces in one class; the kind given
 * at construction steers only onResult, while the Tink key and primitive overrides ignore it. Each
 * key override casts its argument to one concrete type, so passing another type throws
 * ClassCastException. Static helpers escape bytes into a quoted-literal form, open an ad overlay
 * either directly or through an explicit activity intent, and perform a retrying compare-and-set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchingHandler implements ThrowingConsumer, ResultConsumer, PrimitiveFactory3, PrimitiveFactory2, KeyCreator, Callback3, Converter, ParametersSerializer {
   public final int kind;

   public DispatchingHandler(int kind) {
      this.kind = kind;
   }

   public static String escapeBytes(ByteStrings byteString) {
      StringBuilder builder = new StringBuilder(byteString.size());

      for(int i = 0; i < byteString.size(); ++i) {
         byte value = byteString.byteAt(i);
         // Double quote (34), apostrophe (39) and backslash (92) are escaped with a leading
         // backslash, checked in that order.
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  switch (value) {
                     case 7:
                        builder.append("");
                        break;
                     case 8:
                        builder.append("");
                        break;
                     case 9:
                        builder.append("");
                        break;
                     case 10:
                        builder.append("");
                        break;
                     case 11:
                        builder.append("");
                        break;
                     case 12:
                        builder.append("");
                        break;
                     case 13:
                        builder.append("");
                        break;
                     default:
                        // Bytes are signed, so 128 to 255 arrive negative and take this branch;
                        // the masks recover three octal digits, e.g. byte 31 gives \037 and byte
                        // 0xFF (-1) gives \377.
                        if (value < 32 || value > 126) {
                           builder.append('\\');
                           builder.append((char)((value >>> 6 & 3) + 48));
                           builder.append((char)((value >>> 3 & 7) + 48));
                           builder.append((char)((value & 7) + 48));
                        } else {
                           builder.append((char)value);
                        }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }

   public static final void openOverlay(Context context, AdOverlayInfoParcel parcel, boolean shouldCallOnOverlayOpened, TrackingClient tracking) {
      // With k equal to 4 and c null, the listeners are notified and the overlay is launched
      // directly; otherwise an explicit activity intent carries the parcel in a bundle.
      if (parcel.k == 4 && parcel.c == null) {
         StateListener stateListener = parcel.b;
         if (stateListener != null) {
             stateListener.onStateChanged();
         }

         OverlayCallback overlayCallback = parcel.u;
         if (overlayCallback != null) {
             overlayCallback.onOverlayShown();
         }

         Activity activity = parcel.d.getActivity();
         IntentRequest intentRequest = parcel.a_4;
         // The parcel's activity replaces the given context only when an intent request exists, is
         // enabled and the activity is non-null.
         if (intentRequest != null && intentRequest.enabled && activity != null) {
             context = activity;
         }

         OverlayLauncher launcher = App.instance.overlayLauncher;
         OverlayLauncher.launch(context, parcel.a_4, parcel.i, intentRequest != null ? intentRequest.listener : null, tracking, parcel.q);
      } else {
         Intent intent = new Intent();
         intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
         intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.m.isRelease);
         intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
         Bundle bundle = new Bundle(1);
         bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
         intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
         // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
         // Android.
         if (!(context instanceof Activity)) {
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         BooleanFlagDefinition flag = FlagKeys.trackOverlayLaunch;
         // The trackOverlayLaunch flag read from tertiaryStore chooses between a tracked and a
         // plain start.
         boolean trackLaunch = (Boolean)StoreHolder.INSTANCE.tertiaryStore.get(flag);
         CookieLogger cookieLogger = App.instance.cookieLogger;
         if (trackLaunch) {
            CookieLogger.startActivityTracked(context, intent, tracking, parcel.q);
         } else {
            CookieLogger.startActivity(context, intent);
         }
      }

   }

   /**
    * Returns true on the first successful swap; a failed swap is retried while the field still
    * holds expected, and false is returned only once it holds something else.
    */
   public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
      do {
         if (updater.compareAndSet(target, expected, update)) {
            return true;
         }
      } while(updater.get(target) == expected);

      return false;
   }

   /** The X-AES-GCM parameters parser's reading (the inverse of createKey). */
   @Override
   public Gate deriveKey(KeyData keyDescriptor) throws GeneralSecurityException {
      return new XAesGcmParamsParser().deriveKey(keyDescriptor);
   }

   @Override
   public void onResult(Object value) {
      // Kind 0 cancels a Cancellable.Listener, kind 1 releases a Releasable, and any other kind
      // does nothing.
      switch(this.kind) {
      case 0:
         ((Cancellable.Listener)value).onCancel();
         break;
      case 1:
         ((Releasable)value).release();
      }

   }

   @Override
   public KeyTemplate createPrimitive(KeyBase manager) throws GeneralSecurityException {
      // Copies the key bytes into an AesGcmKey proto and wraps its serialized form in a
      // KeyTemplate with the type URL, the serialized output variant and params.code.
      RequestParams params = (RequestParams)manager;
      BaseHolder builder = AesGcmKeyProto.newBuilder();
      byte[] keyBytes = params.handler.bytes.toByteArray();
      LiteralByteMessage keyValue = ByteMessage.copyFrom(0, keyBytes, keyBytes.length);
      // copyOnWrite comes before each direct write to builder.instance, as in the protobuf-lite
      // builder pattern used throughout this class.
      builder.copyOnWrite();
      AesGcmKeyProto.setKeyValue((AesGcmKeyProto)builder.instance, keyValue);
      return KeyTemplate.create("type.googleapis.com/google.crypto.tink.AesGcmKey", ((AesGcmKeyProto)builder.build()).toByteString(), 2, TinkKeyFormats.serializeVariant(params.settings.variant), params.code);
   }

   @Override
   public Object createPrimitive2(KeyBase manager) throws GeneralSecurityException {
      ChaChaKey key = (ChaChaKey)manager;
      PrimitiveWrapper wrapper = AeadWrappers.WRAPPER;
      Object primitive;
      // The JCE-backed ChaCha AEAD is chosen when cipherHolder holds a value; otherwise
      // PrefixedAead gets the same secret bytes and output prefix.
      if (JceChaChaAead.cipherHolder.get() != null) {
         primitive = new JceChaChaAead(key.secret.bytes.toByteArray(), key.outputPrefix.toByteArray());
      } else {
         primitive = new PrefixedAead(key.secret.bytes.toByteArray(), key.outputPrefix.toByteArray());
      }

      return primitive;
   }

   @Override
   public KeyData createKey(Gate gate) throws GeneralSecurityException {
      // The salt size goes into SaltParams inside an XAesGcmKeyFormat, whose bytes become the
      // template source, and the variant sets the output prefix data.
      SaltedParameters parameters = (SaltedParameters)gate;
      MessageBuilder7 keyDataBuilder = KeyTemplateProto.newBuilder();
      keyDataBuilder.setName("type.googleapis.com/google.crypto.tink.XAesGcmKey");
      BaseHolder keyBuilder = XAesGcmKeyFormat.newBuilder();
      BaseHolder paramsBuilder = SaltParams.newBuilder();
      int saltSize = parameters.saltSize;
      paramsBuilder.copyOnWrite();
      SaltParams.setSaltSize((SaltParams)paramsBuilder.instance, saltSize);
      SaltParams saltParams = (SaltParams)paramsBuilder.build();
      keyBuilder.copyOnWrite();
      XAesGcmKeyFormat.settings((XAesGcmKeyFormat)keyBuilder.instance, saltParams);
      keyDataBuilder.setSource(((XAesGcmKeyFormat)keyBuilder.build()).toByteString());
      keyDataBuilder.setData(XAesGcmKeys.prefixFromVariant(parameters.variant));
      return KeyData.create((KeyTemplateProto)keyDataBuilder.build());
   }
}
