package unnamed;

import android.view.View;

import com.google.android.material.timepicker.TimePickerView;

/**
 * Click listener whose behavior is fixed by the constructor used: the no-argument form (mode 0)
 * moves a shared fetcher's state from 1 to 2 or from 3 to 0 and logs any exception, while the
 * TimePickerView form (mode 1) only reads a static field.
 */
public final class PickerClickListener implements View.OnClickListener {
   public final int mode;

   public PickerClickListener() {
      this.mode = 0;
   }

   public PickerClickListener(TimePickerView view) {
      this.mode = 1;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // getClass() throws if the shared instance is null, and this call sits outside the try,
         // so that exception is not logged here.
         ToggleController.instance.getClass();

         try {
            ConfigFetcher fetcher = ServerRequestTask.instance;
            fetcher.getClass();

            try {
               int state = fetcher.state;
               // Only states 1 and 3 change; any other state leaves the fetcher untouched.
               if (state == 1) {
                  fetcher.setStatus(2);
               } else if (state == 3) {
                  fetcher.setStatus(0);
               }
            } catch (Exception e) {
               ErrorLogger.log(e);
            }
         } catch (Exception e) {
            ErrorLogger.log(e);
         }
         break;
      default:
         int value = TimePickerView.r;
      }

   }
}
