/*
 * Contract for loading attendance-file records by id with chosen columns.
 */
package kd.wtc.wtbs.business.web.file;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public interface IAttFileQueryService {

    List<DynamicObject> queryAttFileByIds(String select, List<Object> ids);
}
