package com.fenvolin.basemodule.manager
