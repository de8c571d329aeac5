/*
 * Empty base class for services, extending InitService without changes.
 */
package com.lanberel.solase.base;

import com.lanberel.solase.base.api.InitService;

public class BaseService extends InitService {
}
