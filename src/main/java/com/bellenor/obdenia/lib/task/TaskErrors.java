/*
 * Represents the outcome of a background task as parcelable error values that can produce a
 * message and an error dialog. TaskError supplies the shared behaviour: isOk is false unless
 * overridden, and createDialog passes getDialogMsg, which defaults to getMsg, into
 * TaskErrorDialog.newInstance. BaseError keeps a fixed set of shared instances and writes only
 * their integer id, so reading one back through CREATOR yields the same constant. SimpleError
 * carries a string resource id through serialization. TaskErrorDialog reads its message and finish
 * flag from its arguments and, when finish is set, closes the host activity on OK or on cancel.
 */
package com.bellenor.obdenia.lib.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.BaseDialogFragment;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Objects;

import md.svs.app.R;

public class TaskErrors {

    public interface ITaskError extends IApiParcelable {

        boolean isOk();

        CharSequence getMsg(ITaskContext context);

        DialogFragment createDialog(ITaskContext context, boolean finish);
    }

    public static abstract class TaskError extends ApiParcelable implements ITaskError {
        /**
         * Of the errors shown, only ERR_OK overrides this to return true.
         */
        public boolean isOk() {
            return false;
        }

        public DialogFragment createDialog(ITaskContext context, boolean finish) {
            return TaskErrorDialog.newInstance(getDialogMsg(context), finish);
        }

        public static TaskException createExc() {
            return new TaskException();
        }

        /**
         * Separate hooks for dialog text and toast text; both fall back to getMsg unless a
         * subclass overrides them.
         */
        CharSequence getDialogMsg(ITaskContext context) { return getMsg(context); }

        CharSequence getToastMsg(ITaskContext context) { return getMsg(context); }
    }



    public static class BaseError extends TaskError {
        /**
         * Zero means success and the negative values are failures; save writes only this id, so
         * each constant's id must stay distinct and stable across writes and reads.
         */
        static final int OK = 0;
        static final int UNKNOWN_ERROR = -1;
        static final int SERVER_ERROR = -2;
        static final int CONNECTION_ERROR = -3;
        static final int FILE_ERROR = -4;

        /**
         * Its resId is 0, so getMsg returns an empty string instead of looking up a resource.
         */
        public static final BaseError ERR_OK = new BaseError(OK, 0) {
            public boolean isOk() {
                return true;
            }
        };
        public static final BaseError ERR_UNKNOWN_ERROR = new BaseError(UNKNOWN_ERROR, R.string.err_unknown_error);
        static final BaseError ERR_SERVER_ERROR = new BaseError(SERVER_ERROR, R.string.err_server_error);
        public static final BaseError ERR_CONNECTION_ERROR = new BaseError(CONNECTION_ERROR, R.string.err_connection_error);
        public static final BaseError ERR_FILE_ERROR = new BaseError(FILE_ERROR, R.string.err_file_error);

        public static final ApiBase.ApiCreator<BaseError> CREATOR = new ApiBase.ApiCreator<BaseError>() {
            public BaseError create(ApiDataInput input) {

                // Maps the int written by save back to its shared constant, for example -3 gives
                // ERR_CONNECTION_ERROR; any other value throws NotImplementedException, so a new
                // constant also needs a case here.
                switch (input.readInt()) {
                    case BaseError.OK:
                        return BaseError.ERR_OK;

                    case BaseError.UNKNOWN_ERROR:
                        return BaseError.ERR_UNKNOWN_ERROR;

                    case BaseError.SERVER_ERROR:
                        return BaseError.ERR_SERVER_ERROR;

                    case BaseError.CONNECTION_ERROR:
                        return BaseError.ERR_CONNECTION_ERROR;

                    case BaseError.FILE_ERROR:
                        return BaseError.ERR_FILE_ERROR;

                    default:
                        throw new Exceptions.NotImplementedException();
                }
            }

            public BaseError[] newArray(int size) {
                return new BaseError[size];
            }
        };

        private final int id;
        private final int resId;

        private BaseError(int id, int resId) {
            this.id = id;
            this.resId = resId;
        }

        public void save(ApiDataOutput output, int flags) {
            output.write(this.id);
        }


        /**
         * Derived only from id, matching equals; for example ERR_FILE_ERROR gives 493 + (-4) =
         * 489.
         */
        public int hashCode() {
            return 493 + this.id;
        }

        /**
         * Equality compares only id, so the anonymous ERR_OK subclass still equals any BaseError
         * with id 0.
         */
        public boolean equals(Object o) {
            if (this == o)
                return true;
            else if (!(o instanceof BaseError))
                return false;
            else {
                BaseError e = (BaseError) o;
                return this.id == e.id;
            }
        }

        /**
         * A resId of 0 yields empty text; otherwise the string is resolved through the task
         * context's Android context.
         */
        public CharSequence getMsg(ITaskContext context) { return resId != 0 ? context.getAndroidContext().getString(resId) : ""; }
    }


    public static class SimpleError extends TaskError {
        private final int rid;

        public static final ApiCreator<SimpleError> CREATOR = new ApiCreator<SimpleError>() {
            public SimpleError create(ApiDataInput input) {
                return new SimpleError(input);
            }

            public SimpleError[] newArray(int size) {
                return new SimpleError[size];
            }
        };

        /**
         * The resource id is taken straight from the stream in the same order save writes it.
         */
        SimpleError(ApiDataInput input) {
            this.rid = input.readInt();
        }

        public void save(ApiDataOutput output, int flags) {
            output.write(this.rid);
        }


        public CharSequence getMsg(ITaskContext context) {
            // Zero is treated as no message and gives an empty string.
            return this.rid == 0 ? "" : context.getAndroidContext().getString(this.rid);
        }
    }



    public static class TaskException extends Exception {
        TaskException() {
        }
    }





    public static class TaskErrorDialog extends BaseDialogFragment {
        private boolean finish = false;
        /**
         * The message and flag go into the fragment arguments rather than fields, so they are
         * still available when the dialog is recreated; being cancelable lets back or an outside
         * tap reach onCancel.
         */
        public static TaskErrorDialog newInstance(CharSequence msg, boolean finish){
            Bundle args = new Bundle();
            args.putCharSequence("msg", msg);
            args.putBoolean("finish", finish);
            TaskErrorDialog dialog = new TaskErrorDialog();
            dialog.setArguments(args);
            dialog.setCancelable(true);

            Log.e("WTF", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>WTF");
            return dialog;
        }

        @Override
        protected Builder build(Builder builder) {
            Bundle args = getArguments();
            CharSequence msg = Objects.requireNonNull(args).getCharSequence("msg");
            // The field is filled here so that onCancel, which runs after the dialog was built,
            // sees the same flag.
            finish = args.getBoolean("finish");

            // String.valueOf turns a null message into "null", so this check cannot throw; the
            // literal key is swapped for its localized resource text after calling the global
            // context hook.
            if(String.valueOf(msg).equals("dealer_no_activ")) {
                GlobalContext.get().getAuthQuestOfMainActivity();
                msg = getString(R.string.error_dealer_no_activ);
            }

            builder.setTitle(getString(R.string.error));
            builder.setMessage(msg);
            // OK dismisses first and then finishes the activity only when requested; the null
            // check covers a fragment that is no longer attached.
            builder.setPositiveButton(android.R.string.ok, view -> {
                dismiss();
                if(finish){
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }
            });
            return builder;
        }


        @Override
        public void onCancel(DialogInterface dialog) {
            // Mirrors the OK button, so both ways of closing the dialog honour the finish flag.
            super.onCancel(dialog);
            if(finish){
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        }
    }
}
