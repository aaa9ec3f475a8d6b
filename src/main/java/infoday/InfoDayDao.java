package infoday;

public interface InfoDayDao {
    /** The newest infoday row, or null when there is none. */
    InfoDayEntity getCurrentLesson();
}
