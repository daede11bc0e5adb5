/*
 * Forwards a log call to one of the owner's log sinks, chosen by level and two flags. It then
 * calls the sink method that matches the number of arguments.
 */
package shared;

import java.util.List;

final class LevelLogForwarder implements ByteBufferDeserializer {
    final AnnotationCollector collector;

    @Override
    public final void log(int level, String message, List args, boolean flagged, boolean alternate) {
        LogSink sink;
        // Subtracting 1 sends levels 1, 2, 4 and 5 to cases 0, 1, 3 and 4. Level 3, level 0 and
        // any other value use the default sink. For levels 2 and 5, flagged takes precedence over
        // alternate. For example, level 2 with flagged false and alternate true selects
        // logs().write().
        switch (level - 1) {
            case 0:
                sink = this.collector.owner.logs().firstLevel();
                break;
            case 1:
                if (flagged) {
                    sink = this.collector.owner.logs().secondLevelFlagged();
                    break;
                } else if (!alternate) {
                    sink = this.collector.owner.logs().read();
                    break;
                } else {
                    sink = this.collector.owner.logs().write();
                    break;
                }
            case 3:
                sink = this.collector.owner.logs().fourthLevel();
                break;
            case 4:
                if (flagged) {
                    sink = this.collector.owner.logs().fifthLevelFlagged();
                    break;
                } else if (!alternate) {
                    sink = this.collector.owner.logs().fifthLevel();
                    break;
                } else {
                    sink = this.collector.owner.logs().fifthLevelAlternate();
                    break;
                }
            default:
                sink = this.collector.owner.logs().defaultLevel();
                break;
        }
        // Only lists of one to three arguments are passed on. An empty list, or more than three
        // arguments, falls to the default case, which logs the message alone and drops the
        // arguments.
        switch (args.size()) {
            case 1:
                sink.logWithArg(message, args.get(0));
                return;
            case 2:
                sink.read(message, args.get(0), args.get(1));
                return;
            case 3:
                sink.logWithArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                sink.write(message);
                return;
        }
    }

    LevelLogForwarder(AnnotationCollector annotationCollector) {
        this.collector = annotationCollector;
    }
}
