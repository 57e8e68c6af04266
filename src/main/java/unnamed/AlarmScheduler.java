/*
 * Schedules and cancels exact wake-up alarms that start SystemAlarmService with an
 * ACTION_DELAY_MET intent carrying a WorkId. setAlarm finds or creates the system id stored for
 * the work in the database and uses it as the PendingIntent request code, cancelling any earlier
 * alarm under that id before setting the new one. cancelAlarm rebuilds the same intent to locate
 * the match, so the target service, action and request code must stay identical in both methods or
 * cancellation finds nothing.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class AlarmScheduler {
    public static final String TAG = WorkLogger.tagWithPrefix( "Alarms" );

    /**
     * Cancels only an alarm that already exists: FLAG_NO_CREATE makes getService return null when
     * no PendingIntent matches this request code and intent, and then nothing is cancelled. A
     * missing AlarmManager also skips cancellation.
     */
    public static void cancelAlarm(Context context, WorkId workSpec, int alarmId ) {
        AlarmManager alarmManager = ( AlarmManager ) context.getSystemService( "alarm" );
        String commandTag = DelayCommandHandler.TAG;
        Intent intent = new Intent( context, SystemAlarmService.class );
        intent.setAction( "ACTION_DELAY_MET" );
        DelayCommandHandler.putWorkId( intent, workSpec );
        PendingIntent pendingIntent =
                PendingIntent.getService( context, alarmId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE );
        if ( (pendingIntent != null) && (alarmManager != null) ) {
            WorkLogger.get().debug(TAG, "Cancelling existing alarm with (workSpecId, systemId) (" + workSpec + ", " + alarmId + ")" );
            alarmManager.cancel( pendingIntent );
        }
    }

    /**
     * Work with a stored system id reuses it; otherwise a new id is drawn and saved before the
     * alarm is set, so later setAlarm or cancelAlarm calls for the same work hit the same request
     * code.
     */
    public static void setAlarm( Context context, WorkDatabase workDatabase, WorkId workSpec, long triggerAtMillis ) {
        SystemIdDao systemIdInfoDao = workDatabase.r();
        SystemIdRecord systemIdInfo = systemIdInfoDao.getSystemIdInfo( workSpec );
        if ( systemIdInfo != null ) {
            int alarmId = systemIdInfo.systemId;
            // Clears any alarm already registered under this id before registering again, so one
            // work item holds at most one pending alarm per id.
            cancelAlarm(context, workSpec, alarmId );
            AlarmManager alarmManager = ( AlarmManager ) context.getSystemService( "alarm" );
            String commandTag = DelayCommandHandler.TAG;
            Intent schedulerIntent = new Intent( context, SystemAlarmService.class );
            schedulerIntent.setAction( "ACTION_DELAY_MET" );
            DelayCommandHandler.putWorkId( schedulerIntent, workSpec );
            PendingIntent pendingIntent = PendingIntent.getService( context, alarmId, schedulerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
            if ( alarmManager != null ) {
                // RTC_WAKEUP reads triggerAtMillis as wall-clock time and wakes the device when
                // the alarm fires.
                AlarmCompat.setExact( alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent );
            }
        } else {
            HostHolder dao = new HostHolder( workDatabase );
            // The value returned by workDatabase.m for a GeneratorCallable built with code 2 is
            // cast to Number and narrowed to an int to become the new alarm id.
            Object nextAlarmManagerId = workDatabase.m( new GeneratorCallable( dao, 2 ) );
            int alarmId = (( Number ) nextAlarmManagerId ).intValue();
            // The id is persisted with the work id and generation, so the next setAlarm takes the
            // reuse branch above.
            systemIdInfoDao.insertSystemIdInfo( new SystemIdRecord( workSpec.workSpecId, workSpec.generation, alarmId ) );
            AlarmManager alarmManager = ( AlarmManager ) context.getSystemService( "alarm" );
            String commandTag = DelayCommandHandler.TAG;
            Intent schedulerIntent = new Intent( context, SystemAlarmService.class );
            schedulerIntent.setAction( "ACTION_DELAY_MET" );
            DelayCommandHandler.putWorkId( schedulerIntent, workSpec );
            PendingIntent pendingIntent = PendingIntent.getService( context, alarmId, schedulerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
            if ( alarmManager != null ) {
                AlarmCompat.setExact( alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent );
            }
        }
    }
}
