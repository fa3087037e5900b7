/*
 * Data access contract for time_statistics rows: list, look up by id, insert, delete.
 */
package timestats;

import java.util.List;

public interface TimeStatisticsDao {
    List<TimeStatistics> getAll();

    TimeStatistics getById(String id);

    void insert(TimeStatistics timeStatistics);

    void delete(TimeStatistics timeStatistics);
}
