package unnamed;

import lombok.Data;

@Data
public class AliLoginResult {
   public String aliUserId;
}
