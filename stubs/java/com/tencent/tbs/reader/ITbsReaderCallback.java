// Stand-in (stubs/) for the TBS file reader's callback (com.tencent.tbs.reader.ITbsReaderCallback):
// the reader reports actions through it. Not the real library.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
