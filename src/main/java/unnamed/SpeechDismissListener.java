/*
 * When the dialog is dismissed, tears down the host's speech recognizer: it stops listening,
 * cancels, detaches the listener and destroys it. It skips all of this if host.listening is
 * already true, and afterwards sets that flag so later dismissals do nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class SpeechDismissListener implements DialogInterface.OnDismissListener {
  public SpeechDismissListener(VoiceSearchController host) {
    this.host = host;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    if (host.listening) {
      return;
    }
    host.getRecognizer().stopListening();
    host.getRecognizer().cancel();
    host.getRecognizer().setRecognitionListener(null);
    host.getRecognizer().destroy();
    host.listening = true;
  }
  
  public final VoiceSearchController host;
}
